package hu.obratix.modules.poi.db;

import android.content.Context;

import hu.obratix.android.sharedprefs.ClientData;
import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;

/**
 * Sync state and progress counters for map layers, kept in shared preferences.
 */
public class MapLayerDbCachePrefs extends ClientData<MapLayerDbCacheData>{

	/**
	 * A szinkronizacio kezdetekor hivodik.
	 * @param context
	 */
	public void startSync(final Context context) {
		// The flag is stored before the broadcast, so listeners that read the status see the sync
		// as running.
		setBoolean(context, MapLayerDbCacheData.DB_SYNC_IN_PROGRESS, true);
		BroadcastHelper.sendBroadcast(context,
				new BroadcastEvent("EVENT_SYNC_STATUS", null));
	}
	
	/**
	 * A szinkronizacio vegeztevel hivodik.
	 * @param context
	 * @param success
	 * @param timeStamp - csak sikeres szinkronizacio eseten kerul mentesre
	 */
	public void syncFinished(final Context context, final boolean success,
			final Long timeStamp) {
		EditorWrapper<MapLayerDbCacheData> editor = edit(context);
		
		// On failure DATABASE_INITED and LAST_SYNC keep their old values, so the last good sync
		// time survives.
		if(success){
			editor.putBoolean(MapLayerDbCacheData.DATABASE_INITED, true);
			editor.putLong(MapLayerDbCacheData.LAST_SYNC, timeStamp);
		}
		
		editor.putBoolean(MapLayerDbCacheData.DB_SYNC_IN_PROGRESS, false);
		// All three values go in one commit, and the broadcast is sent only after it.
		editor.commit();
		
		BroadcastHelper.sendBroadcast(context,
				new BroadcastEvent("EVENT_SYNC_STATUS", null));
	}
	
	/**
	 * A vegigiteralt rekordok szamat allitja be
	 * @param context
	 * @param counter
	 */
	public void setCounter(final Context context, final Long counter){
		EditorWrapper<MapLayerDbCacheData> editor = edit(context);
		editor.putLong(MapLayerDbCacheData.COUNTER, counter);
		editor.commit();
	}

	/**
	 * Az ossz rekordok szamat allitja be
	 * @param context
	 * @param total
	 */
	public void setTotalNumber(final Context context, final Long total){
		EditorWrapper<MapLayerDbCacheData> editor = edit(context);
		editor.putLong(MapLayerDbCacheData.TOTAL_NUMBER, total);
		editor.commit();
	}

	/**
	 * Ha true, volt mar sikeres szinkronizacio
	 * @param context
	 * @return
	 */
	public boolean isDatabaseInited(final Context context) {
		// Reports false when no value has been stored yet.
		return getBoolean(context, MapLayerDbCacheData.DATABASE_INITED, false);
	}
	
	/**
	 * Ha true, epp megy a szinkronizacio
	 * @param context
	 * @return
	 */
	public boolean isSyncInProgress(final Context context) {
		// Reports false when nothing has been stored, before any sync has started or finished.
		return getBoolean(context, MapLayerDbCacheData.DB_SYNC_IN_PROGRESS, false);
	}
	
	/**
	 * Az utolso szinkronizacio idejet adja vissza
	 * @param context
	 * @return
	 */
	public long getLastSyncTime(final Context context){
		// -1 means no successful sync has been recorded.
		return getLong(context, MapLayerDbCacheData.LAST_SYNC, -1L);
	}
	
	/**
	 * A szinkronizalando rekordok szamat adja vissza
	 * @param context
	 * @return
	 */
	public long getTotalCount(final Context context){
		// 0 when nothing is stored, and again after MapLayerServiceAndroidImpl.getChangedMapLayers
		// resets it.
		return getLong(context, MapLayerDbCacheData.TOTAL_NUMBER, 0L);
	}
	
	/**
	 * A szinkronizalt rekordok szamat adja vissza
	 * @param context
	 * @return
	 */
	public long getProgressCount(final Context context){
		return getLong(context, MapLayerDbCacheData.COUNTER, 0L);
	}
	
}
