/*
 * Events-module preference keys, each stored under its constant name with the prefix "events.",
 * for example "events.LAST_SYNC".
 */
package hu.obratix.modules.event.db;

import hu.obratix.android.sharedprefs.SharedPrefProps;

public enum EventsData implements SharedPrefProps {
	LAST_SYNC,PAGER_ITEM_POSITION;

	@Override
	public String propName() {
		return "events."+this.name();
	} 
}
