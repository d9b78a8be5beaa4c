/*
 * Converts between business-hours value objects and their local database entities, and reduces an
 * entity to its id.
 */
package hu.obratix.modules.institution.dao;

import hu.obratix.institution.vo.BusinessHoursVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.db.BusinessHours;

import java.sql.SQLException;

/**
 * This maps from VOs to entities and vice versa
 */
public class BusinessHoursDao {

	public static Long toLong(BusinessHours ent) {
		return ent == null ? null : ent.getId();
	}

	public static BusinessHours fromVO(ILocalDb localDb, Long id) throws SQLException {
		// A null id returns null without touching the database; otherwise the row is loaded by
		// primary key.
		return id == null ? null : ((BusinessHours) localDb.getDaoImpl(BusinessHours.class).queryForId(id));
	}

	public static BusinessHours fromVO(ILocalDb localDb, BusinessHoursVO vo) throws SQLException {
		// Builds a detached entity by copying fields; localDb is not used here.
		BusinessHours ent = vo == null ? null : new BusinessHours();
		if (ent != null) {
			ent.setId(vo.getId());
			ent.setOpenFrom(vo.getOpenFrom());
			ent.setOpenTo(vo.getOpenTo());
			ent.setPoi(vo.getPoi());
			ent.setDay(vo.getDay());
		}
		
		return ent;
	}


}
