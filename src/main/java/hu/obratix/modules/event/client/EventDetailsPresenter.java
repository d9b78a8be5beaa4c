/*
 * Loads one event's details and opens its location on a map. readAsyncDataStart asks
 * EventServiceOperations for the event whose id the view stored in the model. readAsyncDataFinish
 * stores the reply in the model and then asks the view to redraw. showPlaceOnMap reads those
 * stored details, so it is useful only after a load has finished.
 */
package hu.obratix.modules.event.client;

import android.content.Context;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.event.vo.EventDetailsVO;
import hu.obratix.modules.event.rest.EventServiceOperations;
import hu.obratix.modules.poi.client.PlaceOnMapView;
import hu.obratix.poi.vo.PoiDetailsVO;

public class EventDetailsPresenter extends
		BasePresenter<EventDetailsModel, EventDetailsVO> implements
		IEventDetailsPresenter {
	private EventServiceOperations institutionOperations;

	@Override
	public void initAfterAssign() {
		// The view is cast to Context, so the assigned view must be an Android Context, such as
		// the activity.
		institutionOperations = new EventServiceOperations((Context) view);
		
	}
	
	@Override
	public void readAsyncDataFinish(String result, EventDetailsVO resp) {
		// The model is filled before the refresh because refreshView reads every field from
		// model.getDetails().
		model.setDetails(resp);
		view.refreshView();
	}

	@Override
	public void readAsyncDataStart(
			final DefaultCallback<EventDetailsVO> callback) {
		// The event id must already be in the model. The view sets it from the intent before it
		// requests data.
		institutionOperations.getEventDetails(model.getEventId(), callback);
	}

	@Override
	public void viewResumed() {
		
	}

	@Override
	public void viewPaused() {
		
	}

	@Override
	public void showPlaceOnMap() {
		// Only events whose institution has a POI can be shown on the map. Name and address come
		// from the institution, and coordinates and description from its POI.
		if (model.getDetails().getInstitution() != null && model.getDetails().getInstitution().getPoi() != null) {
			PoiDetailsVO extra = new PoiDetailsVO();
			extra.setName(model.getDetails().getInstitution().getName());
			extra.setAddress(model.getDetails().getInstitution().getAddress());
			extra.setLatitude(model.getDetails().getInstitution().getPoi().getLatitude());
			extra.setLongitude(model.getDetails().getInstitution().getPoi().getLongitude());
			extra.setDescription(model.getDetails().getInstitution().getPoi().getDescription());
			// The assembled PoiDetailsVO is handed to the map screen as its extra, so that screen
			// needs no second lookup.
			viewManager.forwardToActivity(PlaceOnMapView.class, extra);
		}
	}


}
