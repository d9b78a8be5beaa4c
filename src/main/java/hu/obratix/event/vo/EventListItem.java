package hu.obratix.event.vo;

import hu.obratix.core.intf.ListItem;

/**
 * An event in the list. The dates are epoch milliseconds; eventDateEnd is null for a one-day event.
 */
public class EventListItem implements ListItem {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Long eventDate;
	private Long eventDateEnd;

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getEventDate() {
		return eventDate;
	}

	public void setEventDate(Long eventDate) {
		this.eventDate = eventDate;
	}

	public Long getEventDateEnd() {
		return eventDateEnd;
	}

	public void setEventDateEnd(Long eventDateEnd) {
		this.eventDateEnd = eventDateEnd;
	}
}
