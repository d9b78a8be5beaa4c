/*
 * Client-side counterpart of EventServiceAndroid. Each method packs its arguments into an intent
 * for that service, starts it and returns at once; the answer comes back later through the given
 * callback. The action names and extra keys written here must match exactly the ones
 * EventServiceAndroid reads. If they don't, the request runs with -1 or null parameters or gets no
 * data.
 */
package hu.obratix.modules.event.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.service.RestService;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.event.vo.EventDetailsVO;
import hu.obratix.event.vo.EventListItem;

import java.io.Serializable;
import java.util.List;

public class EventServiceOperations extends AndroidOperations {

	public EventServiceOperations(Context context) {
		// Every intent created here is addressed to EventServiceAndroid.
		super(context, EventServiceAndroid.class);
	}

	
	/**
	 * 
	 * @param categoryId
	 * @param eventDate
	 * @param callback
	 */
	public void getEventListByCategory(Long categoryId,Long eventDate, DefaultCallback<List<EventListItem>> callback) {
		// The action string given to createIntent selects the branch in
		// EventServiceAndroid.handleIntent. There, categoryId and eventDate are read back with -1
		// as their default.
		Intent i = createIntent("getEventListByCategory", callback);
		i.putExtra("categoryId",categoryId);
		i.putExtra("eventDate",eventDate);
		startService(i);
	}

	public void getEventListByCategories(List<Long> categoryIds, Long eventDate,DefaultCallback<List<EventListItem>> callback) {
		Intent i = createIntent("getEventListByCategories", callback);
		// The id list must be serializable to travel as an extra. The service reads it back under
		// the same "categoryIds" key.
		i.putExtra("categoryIds",(Serializable)categoryIds);
		i.putExtra("eventDate",eventDate);
		startService(i);
	}
	
	
	/**
	 * 
	 * @param eventId
	 * @param callback
	 */
	public void getEventDetails(Long eventId, DefaultCallback<EventDetailsVO> callback) {
		Intent i = createIntent("getEventDetails", callback);
		i.putExtra("eventId",eventId);
		startService(i);
	}
	
	
	/**
	 * 
	 * @param areaId
	 * @param callback
	 */
	public void getAllEvent(Long areaId, DefaultCallback<List<EventDetailsVO>> callback) {
		Intent i = createIntent("getAllEvent", callback);
		i.putExtra("areaId",areaId);
		startService(i);
	}
	
	
	/**
	 * 
	 * @param eventDate
	 * @param callback
	 */
	public void getAllActiveEvent(Long eventDate, DefaultCallback<List<EventDetailsVO>> callback) {
		Intent i = createIntent("getAllActiveEvent", callback);
		i.putExtra("eventDate",eventDate);
		startService(i);
	}
	
	
	/**
	 * 
	 * @param eventDate
	 * @param categories
	 * @param callback
	 */
	public void getAllActiveEventByCategories(Long eventDate, List<Long> categories,DefaultCallback<List<EventDetailsVO>> callback) {
		Intent i = createIntent("getAllActiveEventByCategories", callback);
		i.putExtra("categories",(Serializable)categories);
		i.putExtra("eventDate",eventDate);
		// Only this request sets NO_PROGRESS_DIALOG, a flag RestService reads by its enum name.
		i.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
		startService(i);
	}
	
}
