/*
 * ORMLite mapping of one InstitutionCategory row, linking one institution id to one category id.
 * Both fields are required, so an institution with several categories has several rows.
 */
package hu.obratix.modules.institution.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

@DatabaseTable(tableName = "InstitutionCategory")
public class InstitutionCategory implements IsomBean<Long>, Serializable{

	private static final long serialVersionUID = 1L;
	
	@DatabaseField(id = true)
	private Long id;
	/**
	 * The helper matches this value against Institution.id when it turns category filters into
	 * institutions.
	 */
	@DatabaseField(canBeNull=false)
	private Long institution;
	@DatabaseField(canBeNull=false)
	private Long category;
	
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public Long getInstitution() {
		return institution;
	}
	public void setInstitution(Long institution) {
		this.institution = institution;
	}
	public Long getCategory() {
		return category;
	}
	public void setCategory(Long category) {
		this.category = category;
	}
}
