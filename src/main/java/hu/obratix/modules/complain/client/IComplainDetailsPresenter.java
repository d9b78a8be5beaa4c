/*
 * Presenter contract for the complaint details screen: it formats business hours as text, sends a
 * complaint and shows the complaint's place on a map.
 */
package hu.obratix.modules.complain.client;

import hu.obratix.android.view.IPresenter;
import hu.obratix.institution.vo.BusinessHoursVO;

import java.util.List;

/**
 * A {@link ComplainDetailsView}-hoz tartozo presenter interface. 
 *
 */
public interface IComplainDetailsPresenter extends IPresenter<ComplainDetailsModel>{
	
	String businessHoursToString(List<BusinessHoursVO> businessHours);

	void sendComplain();

	void showPlaceOnMap();

}
