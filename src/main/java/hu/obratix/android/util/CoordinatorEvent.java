/*
 * Plain holder for an event-source string passed to CoordinatorListener.notify().
 */
package hu.obratix.android.util;

public class CoordinatorEvent {
	
	private String eventSource;

	public CoordinatorEvent(String eventSource) {
		super();
		this.eventSource = eventSource;
	}

	public String getEventSource() {
		return eventSource;
	}

	public void setEventSource(String eventSource) {
		this.eventSource = eventSource;
	}
	
}
