/*
 * Reads and writes news settings in shared preferences through ClientData. It keeps the last sync
 * time in epoch milliseconds, a cache-expiry value in minutes that defaults to 10, and a pager
 * position that defaults to -1.
 */
package hu.obratix.modules.news.db;

import android.content.Context;

import hu.obratix.android.sharedprefs.ClientData;

public class NewsPrefs extends ClientData<NewsData> {
	
	public void updateLastSyncTime(Context context) {
		setLong(context, NewsData.LAST_SYNC, System.currentTimeMillis());		
	}

	public void dismissCacheData(Context context) {
		// Storing -1 makes syncOlderThan report stale for any positive age, which forces the next
		// sync.
		setLong(context, NewsData.LAST_SYNC, -1L);
	}
	
	public boolean syncOlderThan(Context context, long seconds) {
		long last = getLong(context, NewsData.LAST_SYNC, -1);
		long now = System.currentTimeMillis();
		// Example: if the last sync was at 1,000,000 ms and seconds is 600, the cache counts as
		// stale once now passes 1,600,000 ms.
		return last + seconds * 1000 < now;
	}

	public void setCacheExpiringMinutes(Context context, int currentItem) {
		setInt(context, NewsData.CACHE_EXPIRING_MINUTES, currentItem);
	}

	public int getCacheExpiringMinutes(Context context) {
		return getInt(context, NewsData.CACHE_EXPIRING_MINUTES, 10);
	}

	public void setPosition(Context context, int currentItem) {
		setInt(context, NewsData.PAGER_ITEM_POSITION, currentItem);		
	}

	public int getPosition(Context context) {
		return getInt(context, NewsData.PAGER_ITEM_POSITION, -1);
	}

}
