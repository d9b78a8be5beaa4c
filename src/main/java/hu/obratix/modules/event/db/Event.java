package hu.obratix.modules.event.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of the Event table; institution is the id of the hosting institution.
 */
@DatabaseTable(tableName = "Event")
public class Event implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String address;
	@DatabaseField
	private String information;
	@DatabaseField
	private Date eventDate;
	@DatabaseField
	private Long institution;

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
	public String getAddress() {
		return address;
	}
	public String getInformation() {
		return information;
	}
	public Date getEventDate() {
		return eventDate;
	}
	public Long getInstitution() {
		return institution;
	}
}
