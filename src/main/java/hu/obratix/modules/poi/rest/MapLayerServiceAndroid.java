/*
 * Intent-driven service that picks one of three string actions. It puts the resulting list under
 * "CB_DATA" in the intent's own extras bundle and returns that bundle. onCreate must run before
 * handleIntent, because it builds the CRest proxy that the server fetches use. The base
 * getMapLayerListWithCategory throws UnsupportedOperationException, so that action works only
 * through an override such as MapLayerServiceAndroidImpl.
 */
package hu.obratix.modules.poi.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.RestService;
import hu.obratix.poi.vo.MapLayerVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.CRest;
import org.codegist.crest.HttpException;

/**
 * MapLayer szinkronizacio service.
 */
public class MapLayerServiceAndroid extends RestService implements
		IMapLayerServiceAndroid {

	/**
	 * Null until onCreate has run.
	 */
	protected MapLayerServiceRestMethods rmMapLayerService;

	public MapLayerServiceAndroid() {
		super("MapLayerService");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		CRest crest = serverAccessManager.createCRestClient();
		rmMapLayerService = serverAccessManager.getRestMethods(
				MapLayerServiceRestMethods.class, crest);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Bundle handleIntent(Intent intent) throws HttpException,
			SQLException {
		String action = intent.getAction();
		Bundle resultData = intent.getExtras();

		// The actions are tested in separate ifs. An unknown action returns the extras unchanged.
		if ("getMapLayerListWithCategory".equals(action)) {
			String category = resultData
					.getString("category");
			// If no lastModTime was sent, the value is -1.
			Long lastModTime = resultData.getLong(
					"lastModTime", -1L);
			// The list is cast to Serializable, so a list type that does not implement it fails
			// here with ClassCastException.
			resultData
					.putSerializable("CB_DATA",
							(Serializable) getMapLayerListWithCategory(
									category, lastModTime));
		}
		
		if ("getChangedMapLayers".equals(action)) {
			Long lastModTime = resultData.getLong(
					"lastModTime", -1L);
			resultData.putSerializable("CB_DATA",
					(Serializable) getChangedMapLayers(lastModTime));
		}
		
		if ("getAllMapLayer".equals(action)) {
			resultData.putSerializable("CB_DATA",
					(Serializable) getAllMapLayer());
		}
		
		return resultData;

	}

	protected List<MapLayerVO> getMapLayerListWithCategory(String category,
			Long lastModTime) throws SQLException {
		throw new UnsupportedOperationException("getMapLayerListWithCategory");
	}
	
	protected List<MapLayerVO> getChangedMapLayers(Long lastModTime) throws SQLException {
		List<MapLayerVO> result = rmMapLayerService.getChangedMapLayers(lastModTime);
		return result;
	}
	
	protected List<MapLayerVO> getAllMapLayer() throws SQLException {
		List<MapLayerVO> result = rmMapLayerService.getAllMapLayer();
		return result;
	}

}
