/*
 * Maps a user's per-institution preference between value objects and local database entities,
 * converting the modification time between a Date and epoch milliseconds.
 */
package hu.obratix.modules.institution.dao;

import hu.obratix.institution.vo.InstitutionUserPrefVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.db.InstitutionUserPref;

import java.sql.SQLException;
import java.util.Date;

/**
 * This maps from VOs to entities and vice versa
 */
public class InstitutionUserPrefDao {

	/**
	 * The user id comes from the caller because it is not read from the entity; fromVO likewise
	 * leaves the user out.
	 */
	public static InstitutionUserPrefVO toInstitutionUserPrefVO(InstitutionUserPref ent,   Long pUser) {
		InstitutionUserPrefVO vo = null;

		if (ent != null) {
			vo = new InstitutionUserPrefVO();
			vo.setId(ent.getId());
			vo.setInstitution(ent.getInstitution());
			vo.setVisibility(ent.getVisibility());
			// A Date whose getTime is 1000 becomes 1000L here, and fromVO turns 1000L back into
			// the same Date; null stays null both ways.
			vo.setLastModTime(ent.getLastModTime() == null ? null : ent.getLastModTime().getTime());
			vo.setUser(pUser);
		}
		return vo;
	}

	public static Long toLong(InstitutionUserPref ent) {
		return ent == null ? null : ent.getId();
	}

	public static InstitutionUserPref fromVO(ILocalDb localDb, Long id) throws SQLException {
		return id == null ? null : ((InstitutionUserPref) localDb.getDaoImpl(InstitutionUserPref.class).queryForId(id));
	}

	public static InstitutionUserPref fromVO(ILocalDb localDb, InstitutionUserPrefVO vo) throws SQLException {
		InstitutionUserPref ent = vo == null ? null : new InstitutionUserPref();

		if (ent != null) {
			ent.setId(vo.getId());
			ent.setInstitution(vo.getInstitution());
			ent.setVisibility(vo.getVisibility());
			ent.setLastModTime(vo.getLastModTime() == null ? null : new Date(vo.getLastModTime()));
		}
		
		return ent;
	}


}
