/*
 * Client-side entry points for the map layer service. Each method creates an intent for one action
 * with its callback, adds the extras the service reads and starts the service. The action strings
 * and extra keys must match the ones MapLayerServiceAndroid.handleIntent checks, or the request
 * comes back without "CB_DATA".
 */
package hu.obratix.modules.poi.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.service.RestService;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.poi.vo.MapLayerVO;

import java.util.List;

public class MapLayerServiceOperations extends AndroidOperations {

	public MapLayerServiceOperations(Context context) {
		super(context, IMapLayerServiceAndroid.class);
	}

	/**
	 * @param category - kert kategoria
	 */
	public void getMapLayerListWithCategory(String category,final Long lastModTime,
			DefaultCallback<List<MapLayerVO>> callback) {
		Intent intent = createIntent("getMapLayerListWithCategory",
				callback);
		intent.putExtra("category", category);
		intent.putExtra("lastModTime", lastModTime);
		startService(intent);
	}
	
	@Deprecated
	public void getChangedMapLayers(Long lastModTime, DefaultCallback<List<MapLayerVO>> callback){
		Intent intent = createIntent("getChangedMapLayers", callback);
		// Unlike the category lookup, both sync calls set the NO_PROGRESS_DIALOG flag to true.
		intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
		intent.putExtra("lastModTime", lastModTime);
		startService(intent);
	}
	
	@Deprecated
	public void getAllMapLayer(DefaultCallback<List<MapLayerVO>> callback){
		Intent intent = createIntent("getAllMapLayer", callback);
		intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
		startService(intent);
	}

}
