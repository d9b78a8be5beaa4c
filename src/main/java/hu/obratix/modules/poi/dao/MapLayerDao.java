/*
 * Converts between the local MapLayer entity and its id or transfer object. A null id or transfer
 * object gives null, an id is resolved by a primary-key query, and a transfer object is copied
 * field by field into a new entity.
 */
package hu.obratix.modules.poi.dao;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.poi.db.MapLayer;
import hu.obratix.poi.vo.MapLayerVO;

import java.sql.SQLException;

public class MapLayerDao {

	public static Long toLong(MapLayer ent) {
		return ent == null ? null : ent.getId();
	}

	public static MapLayer fromVO(ILocalDb localDb, Long id) throws SQLException {
		MapLayer result;
		if (id == null) {
			result = null;
		} else {
			Dao<MapLayer, Long> dao = localDb.getDaoImpl(MapLayer.class);
			result = dao.queryForId(id);
		}
		return result;
	}

	/**
	 * Copies the seven layer fields but not the transfer object's points. The entity is not saved
	 * here.
	 */
	public static MapLayer fromVO(ILocalDb localDb, MapLayerVO vo) throws SQLException {
		MapLayer ent;
		if (vo == null) {
			ent = null;
		} else {
			ent = new MapLayer();
			ent.setId(vo.getId());
			ent.setName(vo.getName());
			ent.setCategory(vo.getCategory());
			ent.setDescription(vo.getDescription());
			ent.setMarkerIcon(vo.getMarkerIcon());
			ent.setBorderColor(vo.getBorderColor());
			ent.setFillColor(vo.getFillColor());
		}
		return ent;
	}

}
