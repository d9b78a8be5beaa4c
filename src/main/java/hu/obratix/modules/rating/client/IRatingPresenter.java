/*
 * Presenter contract for loading a place's rating and submitting the user's own rating.
 */
package hu.obratix.modules.rating.client;

import hu.obratix.android.view.IPresenter;

public interface IRatingPresenter extends IPresenter<RatingModel>{
	
	public void updateRating(Long poiId, Integer value);
}
