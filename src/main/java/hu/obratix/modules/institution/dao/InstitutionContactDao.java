/*
 * Maps institution contacts between value objects and local database entities: an entity to its
 * id, an id to a stored row, and a value object to a new entity.
 */
package hu.obratix.modules.institution.dao;

import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.db.InstitutionContact;

import java.sql.SQLException;

public class InstitutionContactDao {

	public static Long toLong(InstitutionContact ent) {
		return ent == null ? null : ent.getId();
	}

	public static InstitutionContact fromVO(ILocalDb localDb, Long id) throws SQLException {
		// A null id gives null; otherwise the row is looked up by id.
		return id == null ? null : ((InstitutionContact) localDb.getDaoImpl(InstitutionContact.class).queryForId(id));
	}

	public static InstitutionContact fromVO(ILocalDb localDb, InstitutionContactVO vo) throws SQLException {
		// A null value object gives null; the entity is only built, not saved.
		InstitutionContact ent = vo == null ? null : new InstitutionContact();

		if (ent != null) {
			ent.setId(vo.getId());
			ent.setContactName(vo.getContactName());
			ent.setContactType(vo.getContactType());
			ent.setContactEmail(vo.getContactEmail());
			ent.setContactPhone(vo.getContactPhone());
			ent.setInstitution(vo.getInstitution());
			ent.setPhoto(vo.getPhoto());
		}
		
		return ent;
	}

}
