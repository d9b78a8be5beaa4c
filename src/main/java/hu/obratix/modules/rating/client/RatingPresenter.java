/*
 * Fetches and updates a place's ratings through RatingServiceOperations and writes the results
 * into the shared RatingModel before asking the view to redraw. A load reads the place id from the
 * model and stores the returned RatingVO. An update sends the chosen value and, on success,
 * replaces the model's RatingVO and shows a toast. On a user error, the required-login message
 * opens a confirm dialog that can start the login activity; any other error shows a failure toast.
 * The view is cast to Context and Activity, so it must be an activity.
 */
package hu.obratix.modules.rating.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;
import hu.obratix.modules.rating.rest.RatingServiceOperations;
import hu.obratix.modules.userprofile.client.ILoginView;
import hu.obratix.rating.vo.RatingUpdateResponseVO;
import hu.obratix.rating.vo.RatingVO;

import roboguice.RoboGuice;

public class RatingPresenter extends BasePresenter<RatingModel, RatingVO> implements IRatingPresenter {

	private RatingServiceOperations raitingOperations;

	@Override
	public void initAfterAssign() {
		// Needs the context from assignment, so it is created here rather than in a field
		// initializer.
		raitingOperations = new RatingServiceOperations(getContext());
	}

	@Override
	public void readAsyncDataFinish(String methodName, RatingVO resp) {
		model.setRatingVO(resp);
		view.refreshView();
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<RatingVO> callback) {
		// The place details must already be in the model, since RatingView sets them before
		// loading starts.
		raitingOperations.getRatingOfPoi(model.getPoiDetailsVO().getId(), callback);
	}

	@Override
	public void viewResumed() {
	}

	@Override
	public void viewPaused() {
	}

	@Override
	public void updateRating(final Long poiId, final Integer raitingValue) {
		raitingOperations.updatePoiRating(poiId, raitingValue,
				new DefaultCallback<RatingUpdateResponseVO>() {
					@Override
					public void receiveResult(final Bundle resultData, final RatingUpdateResponseVO resp) {
						// A response that is not successful leaves the model and screen unchanged.
						if (resp.isSuccess()) {
							model.setRatingVO(resp.getRatingVo());
							if (view != null) {
								view.refreshView();
							}
							Toast.makeText((Context) view, getContext()
									.getText(R.string.msg_rating_success),
									Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public boolean handleUserError(final String error, final String methodName) {
						// Matches by exact text against the localized resource string, so only
						// that message leads to the login prompt.
						if (error.equals(((Context) view).getResources().getString(R.string.ServerError_rating_need_login))) {
							DialogUtil.showConfirmWarningNotification((Context) view, R.string.need_login_title, R.string.ServerError_rating_need_login,
									R.string.btn_login, -1, new ICallback() {

										@Override
										public void callback() {
											// Looks up the class of whatever RoboGuice binds to
											// ILoginView and starts it as an activity.
											final Class<?> clazz = RoboGuice.getInjector((Context) view)
													.getInstance(ILoginView.class).getClass();
											final Intent intent = new Intent((Context) view, clazz);
											((Activity) view).startActivity(intent);
										}
									}, null);
						} else {
							Toast.makeText((Context) view, getContext()
									.getText(R.string.msg_rating_faild),
									Toast.LENGTH_LONG).show();
						}
						// Returns true for every error, after handling it in one of the two
						// branches.
						return true;
					}

				});
	}
}
