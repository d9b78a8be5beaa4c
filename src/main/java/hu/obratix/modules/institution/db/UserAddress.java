package hu.obratix.modules.institution.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * An institution the user saved in an earlier version; DatabaseUpgradeManager turns each row into a
 * FAVORITE InstitutionUserPref.
 */
@DatabaseTable(tableName = "UserAddress")
public class UserAddress implements IsomBean<Long>, Serializable, IUserSpecificData {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private Long institutionId;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public Long getInstitutionId() {
		return institutionId;
	}
}
