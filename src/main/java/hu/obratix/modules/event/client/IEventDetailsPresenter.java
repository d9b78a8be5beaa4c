package hu.obratix.modules.event.client;

import hu.obratix.android.view.IPresenter;

/**
 * Presenter contract for the event details screen, adding the map action.
 */
public interface IEventDetailsPresenter extends IPresenter<EventDetailsModel>{

	void showPlaceOnMap();

}
