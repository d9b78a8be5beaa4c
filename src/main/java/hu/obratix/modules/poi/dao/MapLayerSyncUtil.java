/*
 * Writes map layers received as transfer objects, together with their points, into the local
 * SQLite database and records progress in MapLayerDbCachePrefs. fillDatabase is a bulk path: it
 * resolves column indices once into the int fields, then inserts every layer and point through raw
 * insert helpers inside one transaction. It returns false if an exception occurs. saveMapLayer is
 * an incremental path through the ORM DAOs that creates or updates each layer, replaces its points
 * and deletes layers flagged as deleted. The private insert helpers read the column-index fields,
 * so they are valid only after fillDatabase has set them.
 */
package hu.obratix.modules.poi.dao;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.poi.db.MapLayer;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;
import hu.obratix.modules.poi.db.MapLayerPoint;
import hu.obratix.poi.vo.MapLayerPointVO;
import hu.obratix.poi.vo.MapLayerVO;

import java.sql.SQLException;
import java.util.List;

public class MapLayerSyncUtil {

	/**
	 * Stores progress as a total number of layers and a running counter, both written through the
	 * context.
	 */
	private MapLayerDbCachePrefs prefs;
	private Context context = null;
	/**
	 * Column indices for the MapLayer insert helper. They are filled at the start of each
	 * fillDatabase call and read by insertMapLayer.
	 */
	private int mapLayer_id;
	private int mapLayer_name;
	private int mapLayer_category;
	private int mapLayer_description;
	private int mapLayer_markerIcon;
	/**
	 * Column indices for MapLayerPoint inserts, set together with the layer indices.
	 */
	private int mapLayerPoint_id;
	private int mapLayerPoint_layer;
	private int mapLayerPoint_latitude;
	private int mapLayerPoint_longitude;
	@SuppressWarnings("unused")
	ILocalDb localDb;
	/**
	 * Also MapLayer column indices, set with the others in fillDatabase.
	 */
	private int mapLayer_fillColor;
	private int mapLayer_borderColor;

	public MapLayerSyncUtil(Context context) {
		prefs = new MapLayerDbCachePrefs();
		this.context = context;
	}

	public boolean fillDatabase(ILocalDb localDb, List<MapLayerVO> mapLayers) {

		// Open database
		this.localDb = localDb;
		OrmLiteSqliteOpenHelper databaseHelper = localDb.getDatabaseHelper();
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		boolean result = false;
		DatabaseUtils.InsertHelper mapLayerInserter = null;
		DatabaseUtils.InsertHelper mapLayerPointInserter = null;

		try {
			prefs.setTotalNumber(context, Integer.valueOf(mapLayers.size()).longValue());

			mapLayerInserter = new DatabaseUtils.InsertHelper(database, "MapLayer");
			mapLayer_id = mapLayerInserter.getColumnIndex("id");
			mapLayer_name = mapLayerInserter.getColumnIndex("name");
			mapLayer_category = mapLayerInserter.getColumnIndex("category");
			mapLayer_description = mapLayerInserter.getColumnIndex("description");
			mapLayer_markerIcon = mapLayerInserter.getColumnIndex("markerIcon");
			mapLayer_fillColor = mapLayerInserter.getColumnIndex("fillColor");
			mapLayer_borderColor = mapLayerInserter.getColumnIndex("borderColor");

			mapLayerPointInserter = new DatabaseUtils.InsertHelper(database,
					"MapLayerPoint");
			mapLayerPoint_id = mapLayerPointInserter.getColumnIndex("id");
			mapLayerPoint_layer = mapLayerPointInserter.getColumnIndex("layer");
			mapLayerPoint_latitude = mapLayerPointInserter.getColumnIndex("latitude");
			mapLayerPoint_longitude = mapLayerPointInserter.getColumnIndex("longitude");

			// All inserts share one transaction, committed only if setTransactionSuccessful is
			// reached. A failure on any layer or point therefore leaves none of this batch stored.
			database.beginTransaction();

			for (int i = 0; i < mapLayers.size(); i++) {
				// Report progress every 10 layers
				if (i % 10 == 0) {
					prefs.setCounter(context, Integer.valueOf(i).longValue());
				}

				MapLayerVO mapLayerVO = mapLayers.get(i);

				insertMapLayer(mapLayerInserter, mapLayerVO);

				if (mapLayerVO.getPoints() != null) {
					for (MapLayerPointVO point : mapLayerVO.getPoints()) {
						// Each point is linked to the id of the layer it is nested in, not to a
						// value from the point itself.
						insertMapLayerPoint(mapLayerPointInserter, point, mapLayerVO.getId());
					}
				}
			}
			database.setTransactionSuccessful();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mapLayerInserter != null)
				mapLayerInserter.close();
			if (mapLayerPointInserter != null)
				mapLayerPointInserter.close();
			// The helpers are closed and the transaction ended on success and failure alike.
			// Without setTransactionSuccessful, endTransaction rolls the batch back.
			database.endTransaction();
		}

		return result;
	}

	private void insertMapLayer(DatabaseUtils.InsertHelper mapLayerInserter, MapLayerVO layer) {
		mapLayerInserter.prepareForInsert();
		mapLayerInserter.bind(mapLayer_id, layer.getId());
		mapLayerInserter.bind(mapLayer_name, layer.getName());
		mapLayerInserter.bind(mapLayer_category, layer.getCategory());
		mapLayerInserter.bind(mapLayer_description, layer.getDescription());
		// Optional columns are bound only when present. prepareForInsert clears earlier bindings,
		// so a missing icon or color is inserted as NULL rather than as the previous layer's
		// value.
		if (layer.getMarkerIcon() != null) {
			mapLayerInserter.bind(mapLayer_markerIcon, layer.getMarkerIcon());
		}
		if (layer.getFillColor() != null) {
			mapLayerInserter.bind(mapLayer_fillColor, layer.getFillColor());
		}
		if (layer.getBorderColor() != null) {
			mapLayerInserter.bind(mapLayer_borderColor, layer.getBorderColor());
		}

		mapLayerInserter.execute();
	}

	private void insertMapLayerPoint(DatabaseUtils.InsertHelper mapLayerPointInserter, MapLayerPointVO point,
			Long layerId) throws SQLException {
		mapLayerPointInserter.prepareForInsert();
		mapLayerPointInserter.bind(mapLayerPoint_id, point.getId());
		mapLayerPointInserter.bind(mapLayerPoint_layer, layerId);
		mapLayerPointInserter.bind(mapLayerPoint_latitude, point.getLatitude());
		mapLayerPointInserter.bind(mapLayerPoint_longitude, point.getLongitude());

		mapLayerPointInserter.execute();
	}

	/**
	 * Each DAO call is applied on its own without an enclosing transaction. An SQLException stops
	 * the loop with earlier layers already stored and propagates to the caller.
	 */
	public boolean saveMapLayer(List<MapLayerVO> mapLayerVOs, ILocalDb localDb) throws SQLException {

		// The total is recorded only for a non-null list. The DAOs are fetched before the empty
		// check, and a null or empty list then counts as success with nothing written.
		if (mapLayerVOs != null)
			prefs.setTotalNumber(context, Integer.valueOf(mapLayerVOs.size()).longValue());

		Dao<MapLayer, Long> mapLayerDao = localDb.getDaoImpl(MapLayer.class);
		Dao<MapLayerPoint, Long> mapLayerPointDao = localDb.getDaoImpl(MapLayerPoint.class);

		if (mapLayerVOs == null || mapLayerVOs.size() <= 0)
			return true;
		for (int i = 0; i < mapLayerVOs.size(); i++) {
			// Report progress every 10 layers
			if (i % 10 == 0) {
				prefs.setCounter(context, Integer.valueOf(i).longValue());
			}
			// Reset the counter at the last layer
			if (i == mapLayerVOs.size() - 1) {
				prefs.setCounter(context, 0L);
			}

			MapLayerVO mapLayerVO = mapLayerVOs.get(i);

			// A layer flagged as deleted is removed along with its points and is never created or
			// updated.
			if (mapLayerVO != null && mapLayerVO.getDeleted() != null && mapLayerVO.getDeleted()) {
				deleteMapLayer(mapLayerVO, mapLayerDao, mapLayerPointDao);
				continue;
			}
			boolean first = false;
			// Creates or updates the layer. An unknown id yields a new entity that is created at
			// the end, while a known one is overwritten field by field and updated.
			MapLayer mapLayer = mapLayerDao.queryForId(mapLayerVO.getId());
			if (mapLayer == null) {
				mapLayer = new MapLayer();
				mapLayer.setId(mapLayerVO.getId());
				first = true;
			}
			mapLayer.setCategory(mapLayerVO.getCategory());
			mapLayer.setMarkerIcon(mapLayerVO.getMarkerIcon());
			mapLayer.setName(mapLayerVO.getName());
			mapLayer.setDescription(mapLayerVO.getDescription());
			mapLayer.setBorderColor(mapLayerVO.getBorderColor());
			mapLayer.setFillColor(mapLayerVO.getFillColor());

			// Replace the layer's stored points with the received ones
			if (mapLayerVO.getPoints() != null) {
				// A null points list leaves the stored points untouched, while an empty list
				// deletes them all. The points are written before the layer row itself is created
				// or updated.
				List<MapLayerPoint> mapLayerPoints = mapLayerPointDao.queryForEq("layer", mapLayerVO.getId());
				mapLayerPointDao.delete(mapLayerPoints);
				for (MapLayerPointVO mapLayerPointVO : mapLayerVO.getPoints()) {
					handleMapLayerPoints(mapLayerPointVO, mapLayerPointDao, mapLayer);
				}
			}
			if (first) {
				mapLayerDao.create(mapLayer);
			} else {
				mapLayerDao.update(mapLayer);
			}
		}
		return true;
	}

	private void handleMapLayerPoints(MapLayerPointVO mapLayerPointVO, Dao<MapLayerPoint, Long> mapLayerPointDao,
			MapLayer mapLayer) throws SQLException {
		// Always creates rather than updates, relying on saveMapLayer having deleted the layer's
		// old points first. The layer link is taken from the entity's id.
		MapLayerPoint mapLayerPoint = new MapLayerPoint();
		mapLayerPoint.setId(mapLayerPointVO.getId());
		mapLayerPoint.setLatitude(mapLayerPointVO.getLatitude());
		mapLayerPoint.setLongitude(mapLayerPointVO.getLongitude());
		mapLayerPoint.setLayer(mapLayer.getId());

		mapLayerPointDao.create(mapLayerPoint);
	}

	private void deleteMapLayer(MapLayerVO layerVO, Dao<MapLayer, Long> mapLayerDao,
			Dao<MapLayerPoint, Long> mapLayerPointDao) throws SQLException {
		Log.i(this.getClass().getSimpleName(), "Delete mapLayer..");

		MapLayer layer = mapLayerDao.queryForId(layerVO.getId());
		// a layer deleted on the server before this device ever got it
		if (layer == null)
			return;
		// Points are found by their layer column and removed before the layer row.
		List<MapLayerPoint> mapLayerPoints = mapLayerPointDao.queryForEq("layer", layer.getId());
		if (mapLayerPoints != null && mapLayerPoints.size() > 0)
			mapLayerPointDao.delete(mapLayerPoints);
		mapLayerDao.delete(layer);
	}
}
