/*
 * Serializable payload carried inside local broadcasts: an event type string plus an optional
 * Serializable parameter. The constants are ready-made event and dialog type strings, but nothing
 * here checks that eventType is one of them. Because the class is Serializable, BroadcastHelper
 * can store the whole object as a single intent extra.
 */
package hu.obratix.android.util;

import java.io.Serializable;

public class BroadcastEvent implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public static final String EVENT_SYNC_STATUS = "EVENT_SYNC_STATUS";
	public static final String EVENT_USER_DIALOG = "EVENT_USER_DIALOG";
	public static final String EVENT_MSG_CHANGE = "EVENT_MSG_CHANGE";
	public static final String EVENT_TOAST = "EVENT_TOAST";
	public static final String EVENT_NETWORK_STATUS = "EVENT_NETWORK_STATUS";
	public static final String DIALOG_TYPE_OFFLINE_ALERT = "DIALOG_TYPE_OFFLINE_ALERT";
	public static final String DIALOG_TYPE_ERROR = "DIALOG_TYPE_ERROR";
	public static final String DIALOG_TYPE_WARNING = "DIALOG_TYPE_WARNING";
	
	private String eventType;
	private Serializable parameter;
	
	public BroadcastEvent() {
		super();
	}

	public BroadcastEvent(String eventType, Serializable parameter) {
		super();
		this.eventType = eventType;
		this.parameter = parameter;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public Serializable getParameter() {
		return parameter;
	}

	public void setParameter(Serializable parameter) {
		this.parameter = parameter;
	}
	
}
