/*
 * Background REST service that turns event-related intents into calls on the CRest-generated event
 * client. handleIntent reads the action and its parameters from the intent's extras and calls the
 * matching remote method. It stores the result under "CB_DATA" in that same bundle and returns it.
 * An unknown action gets the bundle back unchanged. The client is built in onCreate, so onCreate
 * must run before any intent is handled.
 */
package hu.obratix.modules.event.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.event.vo.EventDetailsVO;
import hu.obratix.event.vo.EventListItem;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.CRest;
import org.codegist.crest.HttpException;

public class EventServiceAndroid extends RestService  implements IAndroidService {

	protected EventServiceRestMethods rmEventService;
	
	public EventServiceAndroid() {
		super("EventService");
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		// The CRest client and the typed proxy both come from the serverAccessManager inherited
		// from RestService.
		CRest cr = serverAccessManager.createCRestClient();
		rmEventService = serverAccessManager.getRestMethods(EventServiceRestMethods.class, cr);
	}
	
	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
		String action = intent.getAction();
		Bundle res = intent.getExtras();
		if ("getEventListByCategory".equals(action)) {
			// A missing id or date reads back as -1 and is still sent to the server as -1.
			Long categoryId = res.getLong("categoryId", -1l);
			Long eventDate = res.getLong("eventDate", -1l);
			List<EventListItem> events = rmEventService.getEventListByCategory(categoryId,eventDate);
			res.putSerializable("CB_DATA", (Serializable) events);
		}
		
		if ("getEventDetails".equals(action)) {
			Long eventId = res.getLong("eventId",-1l);
			EventDetailsVO result = rmEventService.getEventDetails(eventId);
			res.putSerializable("CB_DATA", result);
		}
		if ("getAllEvent".equals(action)) {
			Long areaId = res.getLong("areaId",-1l);
			res.putSerializable("CB_DATA",(Serializable) rmEventService.getAllEvent(areaId));
		}
		if ("getAllActiveEvent".equals(action)) {
			Long eventDate = res.getLong("eventDate",-1l);
			res.putSerializable("CB_DATA",(Serializable) rmEventService.getAllActiveEvent(eventDate));
		}
		
		if ("getAllActiveEventByCategories".equals(action)) {
			// Unchecked cast: the sender must have put a List<Long> under "categories".
			List<Long> categories = (List<Long>)res.getSerializable("categories");
			Long eventDate = res.getLong("eventDate",-1l);
			res.putSerializable("CB_DATA",(Serializable) rmEventService.getAllActiveEventByCategories(eventDate,categories));
		}
		
		if ("getEventListByCategories".equals(action)) {
			List<Long> categoryIds = (List<Long>)res.getSerializable("categoryIds");
			Long eventDate = res.getLong("eventDate", -1l);
			// The "getEventListByCategories" action is served by getEventListByCategory2, which
			// posts the id list in the request body.
			List<EventListItem> events = rmEventService.getEventListByCategory2(eventDate,categoryIds);
			res.putSerializable("CB_DATA", (Serializable) events);
		}
		
		return res;
	}


}
