/*
 * Overrides the three fetches to tie them to the local database and the sync preferences. Category
 * lookups read only local rows and ignore lastModTime. Full and changed fetches download through
 * the superclass, write the result with MapLayerSyncUtil and report the outcome through
 * MapLayerDbCachePrefs.syncFinished. Exceptions are caught and printed, so a failure reaches the
 * caller as a null list, not as an error.
 */
package hu.obratix.modules.poi.rest;

import android.content.Context;
import android.util.Log;

import com.google.inject.Inject;

import hu.obratix.modules.poi.dao.MapLayerSyncUtil;
import hu.obratix.modules.poi.db.MapLayerAndroidHelper;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;
import hu.obratix.poi.vo.MapLayerVO;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MapLayerServiceAndroidImpl extends MapLayerServiceAndroid {

	/**
	 * Injected. Only the preference calls use it.
	 */
	@Inject
	protected Context context;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<MapLayerVO> getMapLayerListWithCategory(final String category,
			final Long lastModTime) throws SQLException {
		return MapLayerAndroidHelper.getMapLayerListByCategory(localDb, category);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<MapLayerVO> getAllMapLayer() throws SQLException{
		List<MapLayerVO> result = null;
		MapLayerDbCachePrefs prefs = new MapLayerDbCachePrefs();
		try {
			
			// With no network the method returns null and writes no sync state.
			if (checkNetwork(true)) {
				result = super.getAllMapLayer();
				MapLayerSyncUtil util = new MapLayerSyncUtil(this);
				boolean success = util.fillDatabase(localDb, result);
				prefs.syncFinished(context, success, new Date().getTime());
			} 
		} catch (Exception t) {
			// Marks the sync as failed. Because success is false, syncFinished keeps the previous
			// LAST_SYNC and only clears the in-progress flag.
			prefs.syncFinished(context, false, null);
			t.printStackTrace();
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<MapLayerVO> getChangedMapLayers(Long time) throws SQLException{
		List<MapLayerVO> result = null;
		MapLayerDbCachePrefs prefs = new MapLayerDbCachePrefs();
		try {
			
			if (checkNetwork(false)) {
				result = super.getChangedMapLayers(time);
				// Used only for the log line, e.g. "2020:05:01 13:45" style output of the
				// lastModTime.
				SimpleDateFormat sdf= new SimpleDateFormat("yyyy:MM:dd HH:mm");
				Log.i("SYNC", 
						"server changes (mapLayer) since " + sdf.format(new Date(time))
						+ ":" + 
						(result!=null?result.size():"null") 
						);
				MapLayerSyncUtil util = new MapLayerSyncUtil(this);
				boolean success = util.saveMapLayer(result, localDb);
				// Like getAllMapLayer, LAST_SYNC gets the device clock at the moment the save
				// finished.
				prefs.syncFinished(context, success, new Date().getTime());
			} else {
				// Here, being offline also counts as a failed sync, which clears the in-progress
				// flag.
				prefs.syncFinished(context, false, null);
			}
		} catch (Exception t) {
			prefs.syncFinished(context, false, null);
			t.printStackTrace();
		} finally{
			// Runs on every path, so progress reads 0 of 0 after each attempt.
			prefs.setCounter(context, 0L);
			prefs.setTotalNumber(context, 0L);
		}
		return result;
	}
	
}
