package hu.obratix.trafficinfo.vo;

import hu.obratix.core.intf.ListItem;

import java.io.Serializable;

/**
 * A traffic notice; fromDate and toDate are epoch milliseconds. The list shows and searches a
 * notice by its description.
 */
public class TrafficInfoVO implements Serializable, ListItem {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String title;
	private String description;
	private String location;
	private Long fromDate;
	private Long toDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Long getFromDate() {
		return fromDate;
	}

	public void setFromDate(Long fromDate) {
		this.fromDate = fromDate;
	}

	public Long getToDate() {
		return toDate;
	}

	public void setToDate(Long toDate) {
		this.toDate = toDate;
	}

	@Override
	public String getName() {
		return description;
	}
}
