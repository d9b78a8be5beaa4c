/*
 * Keys for the news settings, each stored under a "news." prefix, for example "news.LAST_SYNC".
 */
package hu.obratix.modules.news.db;

import hu.obratix.android.sharedprefs.SharedPrefProps;

public enum NewsData implements SharedPrefProps {
	LAST_SYNC,
	CACHE_EXPIRING_MINUTES,
	PAGER_ITEM_POSITION;
	
	public String propName() {
		return "news." + name();
	}
}
