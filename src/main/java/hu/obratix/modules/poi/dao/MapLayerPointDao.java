/*
 * Converts between the local MapLayerPoint entity and its id or transfer object. Null inputs give
 * null, an id is looked up by primary key, and a transfer object becomes a new unsaved entity.
 */
package hu.obratix.modules.poi.dao;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.poi.db.MapLayerPoint;
import hu.obratix.poi.vo.MapLayerPointVO;

import java.sql.SQLException;

public class MapLayerPointDao {

	public static Long toLong(MapLayerPoint ent) {
		return ent == null ? null : ent.getId();
	}

	public static MapLayerPoint fromVO(ILocalDb localDb, Long id) throws SQLException {
		MapLayerPoint result;
		if (id == null) {
			result = null;
		} else {
			Dao<MapLayerPoint, Long> dao = localDb.getDaoImpl(MapLayerPoint.class);
			result = dao.queryForId(id);
		}
		return result;
	}

	/**
	 * The owning layer id comes from pLayer rather than from the transfer object, and a null
	 * pLayer is stored as is.
	 */
	public static MapLayerPoint fromVO(ILocalDb localDb, MapLayerPointVO vo, Long pLayer) throws SQLException {
		MapLayerPoint ent;
		if (vo == null) {
			ent = null;
		} else {
			ent = new MapLayerPoint();
			ent.setId(vo.getId());
			ent.setLayer(pLayer);
			ent.setLatitude(vo.getLatitude());
			ent.setLongitude(vo.getLongitude());
		}
		return ent;
	}

}
