package hu.obratix.modules.event.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

/**
 * Screen shell for the event list. It only supplies its layout to GeneralFragmentScreen.
 */
public class EventListView extends GeneralFragmentScreen implements
IEventListView {
	
	public EventListView() {
		super(R.layout.event_list_screen);
	}

}
