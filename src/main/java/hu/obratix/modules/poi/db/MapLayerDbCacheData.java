/*
 * Keys for the map layer sync state in shared preferences, each prefixed, e.g. LAST_SYNC becomes
 * "map_layer_db_cache.LAST_SYNC".
 */
package hu.obratix.modules.poi.db;

import hu.obratix.android.sharedprefs.SharedPrefProps;

public enum MapLayerDbCacheData implements SharedPrefProps{

	DB_SYNC_IN_PROGRESS, DATABASE_INITED, LAST_SYNC, COUNTER, TOTAL_NUMBER;

	@Override
	public String propName() {
		return "map_layer_db_cache." + name();
	}

}
