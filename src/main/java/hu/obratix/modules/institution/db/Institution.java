/*
 * ORMLite mapping of one row in the Institution table: an institution with a required name and a
 * required poi id, plus an optional category text, position, sub-institution title and parent
 * value. InstitutionAndroidHelper loads the Poi row by the poi value and finds child rows by
 * matching the parent column.
 */
package hu.obratix.modules.institution.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

@DatabaseTable(tableName = "Institution")
public class Institution implements IsomBean<Long>, Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Both id and source are marked uniqueCombo, so the id–source pair must be unique as a pair.
	 */
	@DatabaseField(id = true, uniqueCombo = true)
	private Long id;
	
	@DatabaseField(uniqueCombo = true)
	private String source;
	@DatabaseField(canBeNull=false)
	private String name;
	@DatabaseField(canBeNull=true)
	private String category;
	@DatabaseField(canBeNull=false)
	private Long poi;
	@DatabaseField(canBeNull=true)
	private Long position;
	@DatabaseField(canBeNull=true)
	private String subInstTitle;
	/**
	 * getInstitutionListByParentId lists rows by an equality match on this column; a null here
	 * leaves the row out of every such lookup.
	 */
	@DatabaseField(canBeNull=true)
	private Long parent;
	
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public Long getPoi() {
		return poi;
	}
	public void setPoi(Long poi) {
		this.poi = poi;
	}
	public Long getPosition() {
		return position;
	}
	public void setPosition(Long position) {
		this.position = position;
	}
	public String getSubInstTitle() {
		return subInstTitle;
	}
	public void setSubInstTitle(String subInstTitle) {
		this.subInstTitle = subInstTitle;
	}
	public Long getParent() {
		return parent;
	}
	public void setParent(Long parent) {
		this.parent = parent;
	}
}
