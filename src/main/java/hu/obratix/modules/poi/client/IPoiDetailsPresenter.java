/*
 * Declares what a place-details presenter offers over a PoiDetailsModel: reading ratings,
 * formatting contacts and business hours as text, opening the gallery, albums, sub-places, rating,
 * measurement report and map, and saving to contacts.
 */
package hu.obratix.modules.poi.client;

import android.content.Context;

import hu.obratix.android.view.IPresenter;
import hu.obratix.institution.vo.BusinessHoursVO;
import hu.obratix.poi.vo.PoiDetailsVO;

import java.util.List;

public interface IPoiDetailsPresenter extends IPresenter<PoiDetailsModel> {

	void readRatingInfo();

	String contactsToString();

	String businessHoursToString(List<BusinessHoursVO> businessHours);

	void goMeasurementReport();

	void showGallery();

	void showAlbums();

	void listSubPoi();

	void showRaiting();

	void saveToContacts(Context context, PoiDetailsVO poiDetails);

	void showPlaceOnMap();

}
