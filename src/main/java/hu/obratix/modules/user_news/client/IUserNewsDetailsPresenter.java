package hu.obratix.modules.user_news.client;

import hu.obratix.android.view.IPresenter;
import hu.obratix.institution.vo.BusinessHoursVO;

import java.util.List;

/**
 * Presenter for the complaint details screen, which either files a new complaint or adds a comment
 * to an existing one.
 */
public interface IUserNewsDetailsPresenter extends
		IPresenter<UserNewsDetailsModel> {

	/**
	 * Push the Show on map button.
	 */
	void showPlaceOnMap();

	/**
	 * Push the sent button.
	 */
	void sendComplain();
	
	/**
	 * Get the string reprezentation of the business hours.
	 */
	String businessHoursToString (List<BusinessHoursVO> openings);

}
