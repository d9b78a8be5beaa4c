package hu.obratix.modules.event.db;

import android.content.Context;

import hu.obratix.android.sharedprefs.ClientData;

public class EventsPrefs extends ClientData<EventsData> {

	/**
	 * Frissítési idõ mentése
	 * @param context
	 */
    public void updateLastSyncTime(Context context) {
    	setLong(context, EventsData.LAST_SYNC,System.currentTimeMillis());
    	
    }
    
    /**
     * Visszaadja, hogy az utolsó szinkronizálás óta több idõ telt-e el, mint a seconds paraméterben átadott idõ. 
     * Ha eltelt, akkor igaz, egyébként hamis
     * @param context
     * @param seconds
     * @return
     */
    public boolean syncOlderThan(Context context, long seconds) {
    	// With no stored sync, time is -1, so any non-negative seconds reports the data as stale.
    	long time = getLong(context,EventsData.LAST_SYNC, -1);
    	long current = System.currentTimeMillis();
    	// Example: seconds 300 and last sync at 1,000,000 ms give 1,300,000. The result is true
    	// once the clock passes that value.
    	return (seconds * 1000 + time) < current;
    	
    }
    
    /**
     * ViewPagerbõl kiválasztott elem mentése
     * @param context
     * @param pagePosition
     */
    public void setPosition(Context context,int pagePosition) {
    	setInt(context, EventsData.PAGER_ITEM_POSITION, pagePosition);
    
    }
    
    /**
     * ViewPagerbõl kiválasztott elem lekérdezése
     * @param context
     */
    public int getPosition(Context context) {
    	// -1 means no position has been saved yet.
    	return getInt(context,EventsData.PAGER_ITEM_POSITION, -1);
    }
}
