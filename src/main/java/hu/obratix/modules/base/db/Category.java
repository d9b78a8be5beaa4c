package hu.obratix.modules.base.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * A category of the shipped category tree. Menus look categories up by code under the code of their
 * parent (e.g. "institution_type" / "museum"); top-level categories have no parentCategory.
 */
@DatabaseTable(tableName = "Category")
public class Category implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField(canBeNull = false)
	private String code;
	/**
	 * Id of the parent category, null at the top level.
	 */
	@DatabaseField(canBeNull = true)
	private Long parentCategory;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public Long getParentCategory() {
		return parentCategory;
	}
	public void setParentCategory(Long parentCategory) {
		this.parentCategory = parentCategory;
	}
}
