/*
 * Presenter for the help screen whose lifecycle and async hooks are all empty, so it loads no data
 * and reacts to nothing.
 */
package hu.obratix.modules.help.client;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;

public class HelpPresenter extends BasePresenter<HelpModel, Void> implements IHelpPresenter {

	@Override
	public void readAsyncDataStart(
			DefaultCallback<Void> callback) {
	}

	@Override
	public void initAfterAssign() {
		
	}

	@Override
	public void readAsyncDataFinish(String result, Void resp) {
	}

	@Override
	public void viewResumed() {
	}
	
	@Override
	public void viewPaused() {
	}
}
