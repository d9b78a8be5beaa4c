/*
 * Fetches the "parking" map layers and stores them in the screen's model. The service object is
 * built in initAfterAssign from the view cast to a Context, so the view must be assigned before
 * the first fetch. readAsyncDataStart sends the saved last sync time with the request, and
 * readAsyncDataFinish puts the returned list into the model.
 */
package hu.obratix.modules.parking.client;

import android.content.Context;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;
import hu.obratix.modules.poi.rest.MapLayerServiceOperations;
import hu.obratix.poi.vo.MapLayerVO;

import java.util.List;

public class ParkingZonesPresenter extends BasePresenter<ParkingZonesModel,
		List<MapLayerVO>> implements IParkingZonesPresenter
{
	private MapLayerServiceOperations parkingOperations;
	
	@Override
	public void initAfterAssign()
	{
		parkingOperations = new MapLayerServiceOperations((Context) view);
		
	}

	@Override
	public void readAsyncDataFinish(String url, List<MapLayerVO> resp)
	{
		model.setParkingZoneVoList(resp);
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<List<MapLayerVO>> callback)
	{
		MapLayerDbCachePrefs prefs = new MapLayerDbCachePrefs();
		// The stored sync time goes with the request, so the service can tell which layers changed
		// since then.
		Long time = prefs.getLastSyncTime((Context) view);
		
		parkingOperations.getMapLayerListWithCategory("parking", time, callback);
		
	}

	@Override
	public void viewResumed()
	{
		
	}

	@Override
	public void viewPaused()
	{
		
	}

}
