package hu.obratix.modules.event.client;

import hu.obratix.android.view.list.AsyncFilter;

import java.util.List;

/**
 * Filter of the event list: events of the categories are read from the server, then narrowed
 * locally to the interval from eventDate to eventDateEnd (epoch milliseconds, null when unset).
 */
public class EventFilter implements AsyncFilter {
	private static final long serialVersionUID = 1L;

	private String title;
	private List<Long> categories;
	private Long eventDate;
	private Long eventDateEnd;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public List<Long> getCategories() {
		return categories;
	}

	public void setCategories(List<Long> categories) {
		this.categories = categories;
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
