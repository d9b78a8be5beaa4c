/*
 * Turns map layers stored in the local database into MapLayerVO objects, each with its point list.
 * getMapLayerListByCategory chooses the rows, and getList turns each row into a VO through
 * getMapLayerVO. getMapLayerVO loads the layer again by id and fills in its points through
 * getMapLayerPointList. Every read goes through a DAO from the ILocalDb that is passed in, and
 * SQLExceptions reach the caller unchanged.
 */
package hu.obratix.modules.poi.db;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.poi.vo.MapLayerPointVO;
import hu.obratix.poi.vo.MapLayerVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MapLayerAndroidHelper {

	public static List<MapLayerVO> getMapLayerListByCategory(
			ILocalDb localDb, String category) throws SQLException {
		List<MapLayer> mapLayerList;
		// A null category turns off filtering, so every stored layer is returned.
		if (category != null){
			mapLayerList = localDb.getDaoImpl(MapLayer.class)
					.queryForEq("category", category);
		}
		else{
			mapLayerList = localDb.getDaoImpl(MapLayer.class).queryForAll();
		}
		return getList(localDb, mapLayerList);
	}
	
	private static List<MapLayerVO> getList(ILocalDb localDb,
			List<MapLayer> mapLayerList) throws SQLException {
		List<MapLayerVO> result = new ArrayList<MapLayerVO>();
		
		for (MapLayer mapLayer : mapLayerList) {
			// Only the id of the loaded row is used here. Each layer costs one more query by id
			// and one query for its points, so 3 layers mean 6 more queries.
			result.add(getMapLayerVO(localDb, mapLayer.getId()));
		}
		
		return result;
	}

	/**
	 * A segedfuggveny visszaadja a MapLayeroknak megfelelo VO-kat
	 * 
	 * @param mapLayerId
	 * @return
	 */
	public static MapLayerVO getMapLayerVO(ILocalDb localDb,
			Long mapLayerId) throws SQLException {
		MapLayer mapLayer = localDb.getDaoImpl(MapLayer.class)
				.queryForId(mapLayerId);
		MapLayerVO vo = new MapLayerVO();

		vo.setId(mapLayer.getId());
		vo.setCategory(mapLayer.getCategory());
		vo.setName(mapLayer.getName());
		vo.setDescription(mapLayer.getDescription());
		vo.setMarkerIcon(mapLayer.getMarkerIcon());
		vo.setBorderColor(mapLayer.getBorderColor());
		vo.setFillColor(mapLayer.getFillColor());
		// Only latitude and longitude are copied into each point, in the order the DAO returns
		// them.
		vo.setPoints(getMapLayerPointList(localDb, mapLayer));
		return vo;
	}

	private static List<MapLayerPointVO> getMapLayerPointList(ILocalDb localDb,
			MapLayer mapLayer) throws SQLException {
		
		// Selects the points whose "layer" column equals this layer's id. A layer with no points
		// gets an empty list, not null.
		List<MapLayerPoint> mapLayerPoints = localDb
				.getDaoImpl(MapLayerPoint.class).queryForEq("layer",
						mapLayer.getId());
		List<MapLayerPointVO> result = new ArrayList<MapLayerPointVO>();

		for (MapLayerPoint mapLayerPoint : mapLayerPoints) {
			MapLayerPointVO vo = new MapLayerPointVO();
			
			vo.setLatitude(mapLayerPoint.getLatitude());
			vo.setLongitude(mapLayerPoint.getLongitude());
			
			result.add(vo);
		}
		
		return result;
	}
}
