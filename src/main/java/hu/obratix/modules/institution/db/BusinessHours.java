package hu.obratix.modules.institution.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;
import hu.obratix.poi.enumeration.DayOfWeek;

import java.io.Serializable;

/**
 * One opening range of a Poi on one day, in minutes since midnight. The day is stored by its name,
 * as the bulk insert of InstitutionSyncUtil writes it.
 */
@DatabaseTable(tableName = "BusinessHours")
public class BusinessHours implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private DayOfWeek day;
	@DatabaseField
	private Integer openFrom;
	@DatabaseField
	private Integer openTo;
	@DatabaseField
	private Long poi;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public DayOfWeek getDay() {
		return day;
	}
	public void setDay(DayOfWeek day) {
		this.day = day;
	}
	public Integer getOpenFrom() {
		return openFrom;
	}
	public void setOpenFrom(Integer openFrom) {
		this.openFrom = openFrom;
	}
	public Integer getOpenTo() {
		return openTo;
	}
	public void setOpenTo(Integer openTo) {
		this.openTo = openTo;
	}
	public Long getPoi() {
		return poi;
	}
	public void setPoi(Long poi) {
		this.poi = poi;
	}
}
