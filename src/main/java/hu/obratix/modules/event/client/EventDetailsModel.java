package hu.obratix.modules.event.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.event.vo.EventDetailsVO;

/**
 * Screen state for one event: the id and type from the intent, and the details loaded by the id.
 */
public class EventDetailsModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	private Long eventId;
	private String type;
	private EventDetailsVO details;

	@Override
	public boolean isAsync() {
		return true;
	}

	public Long getEventId() {
		return eventId;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public EventDetailsVO getDetails() {
		return details;
	}

	public void setDetails(EventDetailsVO details) {
		this.details = details;
	}
}
