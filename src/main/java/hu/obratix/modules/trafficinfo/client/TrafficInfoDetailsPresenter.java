/*
 * Presenter for the details screen whose lifecycle and async hooks are all empty, so it reads no
 * data and Void means readAsyncDataFinish gets no payload; the view fills its model directly.
 */
package hu.obratix.modules.trafficinfo.client;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;

public class TrafficInfoDetailsPresenter
		extends
		BasePresenter<TrafficInfoDetailsModel, Void> implements
		ITrafficInfoDetailsPresenter {

	@Override
	public void initAfterAssign() {
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<Void> callback) {
	}

	@Override
	public void readAsyncDataFinish(String taskId, Void data) {
	}

	@Override
	public void viewResumed() {
	}

	@Override
	public void viewPaused() {
	}
}
