package hu.obratix.serversync;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.ICallback;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;
import hu.obratix.modules.poi.rest.MapLayerServiceOperations;
import hu.obratix.poi.vo.MapLayerVO;

import java.util.List;

/**
 * SyncMapDB
 *
 * Térkép DB háttérszinkronizáció.
 *
 * @deprecated
 */
@Deprecated
public class SyncMapDb implements AsyncChainItem {
	/**
	 * Tag
	 */
	private static final String TAG = "SyncMapDb";

	private Context context;
	private MapLayerDbCachePrefs mapLayerPrefs= new MapLayerDbCachePrefs();

	/**
	 * @param cxt
	 * @param callback
	 */
	public void doWork(Context cxt, ICallback callback) {

		this.context = cxt;
		Context ctx=this.context;
		// An uninitialised map layer database gets a full download. Otherwise only the changes
		// since the last sync time are fetched.
		boolean mapLayerDbInited=this.mapLayerPrefs.isDatabaseInited(ctx);

		if(!mapLayerDbInited){
			// még nincs inicializálva
			startDownloadMapLayers(callback);
		}else{
			// már inizializálva volt előtte
			startSyncMapLayers(callback);
		}

	}

	/**
	 * Start download mapLayers
	 * @param callback 
	 */
	private synchronized void startDownloadMapLayers(final ICallback callback) {
		
		Log.i(TAG, "Start download MapLayers...");
		

		Context context=this.context;

		// If a sync is already in progress, no request is made and the callback is called, so
		// the chain advances past this item.
		boolean in=this.mapLayerPrefs.isSyncInProgress(context);
		// If the sync is not in progress
		if(!in){
			//Start the sync
			this.mapLayerPrefs.startSync(context);
			
			MapLayerServiceOperations mapLayerOperation = new MapLayerServiceOperations(
					this.context);

			/////////////////////////////////////////////////////////////////////////////////
			//	START operation
			mapLayerOperation.getAllMapLayer(new DefaultCallback<List<MapLayerVO>>() {
				// On success only the chain callback runs. In this class syncFinished is called
				// only on the error path.
				@Override
				public void receiveResult(Bundle paramBundle,
				                          List<MapLayerVO> resp) {
					callback.callback();
				}
				
				@Override
				public boolean handleError(GeneralError error, String message) {
					
					// Records a failed finish with -1 as the time before advancing the chain.
					mapLayerPrefs.syncFinished(SyncMapDb.this.context, false, -1L);
					callback.callback();
						return true;
				}

			});
			////////////////////////////////////////////////////////////////////////////////


			

		}else{
			callback.callback();
		}
	}

	/**
	 * Start sync mapLayers
	 * @param callback 
	 */
	private synchronized void startSyncMapLayers(final ICallback callback) {
		
		Log.i(TAG, "Start sync MapLayers...");
		Context ctx=this.context;

		// The last sync time is read before the in-progress check, so it is read even when no
		// request is made.
		Long time=	this.mapLayerPrefs.getLastSyncTime(ctx);
		
		// If another sync is running, this run records a failed finish instead of starting. The
		// callback is called in that case so the chain advances.
		boolean in=this.mapLayerPrefs.isSyncInProgress(ctx);
		// If the sync is not in progress
		if(!in){
			//Start the sync
			this.mapLayerPrefs.startSync(ctx);
			
			MapLayerServiceOperations mapLayerOperation = new MapLayerServiceOperations(
					this.context);

			/////////////////////////////////////////////////////////////////////////////////
			//	START operation
			mapLayerOperation.getChangedMapLayers(time, new DefaultCallback<List<MapLayerVO>>() {
				@Override
				public void receiveResult(Bundle paramBundle,
				                          List<MapLayerVO> resp) {
					callback.callback();
				}
				
				@Override
				public boolean handleError(GeneralError error, String message) {
					
					// Uses the context captured in the local variable at the start of this method.
					mapLayerPrefs.syncFinished(context, false, -1L);
					callback.callback();
						return true;
				}

			});
			////////////////////////////////////////////////////////////////////////////////


			

		}else{
			// The sync already in progress so it will fail
			this.mapLayerPrefs.syncFinished(context, false, -1L);
			callback.callback();
			
		}
	}

}
