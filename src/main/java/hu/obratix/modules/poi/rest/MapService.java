/*
 * Deprecated intent service that handles only LIST_PUBLIC_POI. It asks the server for public POIs
 * and returns them as a PoiDetailsVO list under "CB_DATA". The filter is built in handleIntent
 * from constants, not from the intent extras. requestPoiPublicList spreads the filter over the
 * MapRestMethods call and copies four fields of each result.
 */
package hu.obratix.modules.poi.rest;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.obratix.poi.vo.PoiVO;
import hu.miriria.vtk.jpa.enumeration.FilterType;
import hu.miriria.vtk.jpa.vo.ShopRequest;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.codegist.crest.HttpException;

@Deprecated
public class MapService extends RestService implements IAndroidService {

	/**
	 * Set in onCreate and used only by requestPoiPublicList.
	 */
	private MapRestMethods mapRestMethods;

	public MapService() {
		super("MapService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mapRestMethods = serverAccessManager
				.getRestMethods(MapRestMethods.class);
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
		String action = intent.getAction();
		Bundle resultData = intent.getExtras();

		// The action string must equal the enum constant's name, "LIST_PUBLIC_POI".
		if (MapAction.LIST_PUBLIC_POI.name().equals(action)) {
			ShopRequest poiFilter = new ShopRequest();
			poiFilter.setLatitude(47.5454);
			poiFilter.setLongitude(21.6471);
			poiFilter.setRadius(100.0);
			poiFilter.setFilterType(FilterType.SELLER);
			ArrayList<Long> branList = new ArrayList<Long>();
			branList.add(new Long(3971));
			poiFilter.setBrandCategoryIds(branList);

			resultData.putSerializable("CB_DATA",
					(Serializable) requestPoiPublicList(poiFilter));
		}
		// Any other action returns the extras unchanged.
		return resultData;
	}

	private List<PoiDetailsVO> requestPoiPublicList(ShopRequest poiFilter)
			throws SQLException {
		Log.i("MapService-------", poiFilter.getLatitude() + ","
				+ poiFilter.getLongitude() + "," + poiFilter.getRadius() + ","
				+ poiFilter.getBrandCategoryIds());
		List<PoiVO> listPoi = mapRestMethods.listPublicPois(
				poiFilter.getLatitude(), poiFilter.getLongitude(),
				poiFilter.getRadius(), poiFilter.getFilterType(),
				poiFilter.getBrandCategoryIds());

		List<PoiDetailsVO> ret = new ArrayList<PoiDetailsVO>();
		// Only latitude, longitude, name and address are copied. An empty server list gives an
		// empty result.
		for (PoiVO poiVO : listPoi) {
			PoiDetailsVO item = new PoiDetailsVO();
			item.setLatitude(poiVO.getLatitude());
			item.setLongitude(poiVO.getLongitude());
			item.setName(poiVO.getName());
			item.setAddress(poiVO.getAddress());
			ret.add(item);
		}
		return ret;
	}

	/**
	 * Enum for defining the actions.
	 */
	public enum MapAction {
		LIST_PUBLIC_POI;
	}

	public enum CustomMapParameter {
		POI_LIST_FILTER
	}
}
