/*
 * Presenter for the Facebook post list. readAsyncDataStart asks FacebookServiceOperations for the
 * page feed, and readAsyncDataFinish puts the returned items into the model and redraws the view.
 * The operations object is created in initAfterAssign, so that must run before any read. A
 * "facebook_auth_missing" error is recorded on the model. okCB then offers a re-login path whose
 * completion stores the new credentials and reloads.
 */
package hu.obratix.modules.facebook.client;

import android.app.Activity;
import android.os.Bundle;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.ICallbackWithParam;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.facebook.vo.FacebookPostItem;
import hu.obratix.modules.facebook.rest.FacebookServiceOperations;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.modules.userprofile.facebook.FacebookUtil;

import java.util.List;

public class FacebookPostListPresenter extends ListAndFilterPresenter<FacebookPostItem, FacebookPostListFilter, List<FacebookPostItem>> {

	private FacebookServiceOperations newsServiceOperations;

	private FacebookUtil facebookUtil;

	@Override
	public void initAfterAssign() {
		// Must run before readAsyncDataStart, which uses this operations object.
		newsServiceOperations = new FacebookServiceOperations(getContext());
	}

	@Override
	public void viewResumed() {
		
	}

	@Override
	public void viewPaused() {
	}

	@Override
	public void readAsyncDataFinish(String filterStr, List<FacebookPostItem> resp) {
		((ListAndFilterModel<FacebookPostItem, FacebookPostListFilter>) model).setItems(resp);
		view.refreshView();
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<List<FacebookPostItem>> callback) {
		newsServiceOperations.getPageFeed(callback);
    }

	@Override
	public void handleAsyncReceiveUserError(String errCode, String errMsg) {
		// Only the missing-auth code is stored on the model; any other user error is left
		// unhandled here.
		if(errCode.equals("facebook_auth_missing")) {
			model.setErrCode("facebook_auth_missing");
		}
	}
	
	/**
	 * If the session is already valid, this hides the dialog and reloads at once. Otherwise the
	 * login continues in onCompleteCallback or onCancelCallback.
	 */
	ICallback okCB = new ICallback() {
		@Override
		public void callback() {
			DialogUtil.showWaitingForAppLoading((Activity) getContext());
			facebookUtil = new FacebookUtil((Activity) getContext());
			facebookUtil.init();
			if(!facebookUtil.isSessionValid()) {
				 facebookUtil.login(onCompleteCallback, onCancelCallback);
			} else {
				DialogUtil.hideWaitingForOperation();
				onRemoteFilterChange();
			}
		}
	};

	private ICallbackWithParam<Bundle> onCompleteCallback = new ICallbackWithParam<Bundle>() {
		@Override
		public void callback(Bundle param) {
			LoginPrefs loginPrefs = new LoginPrefs();

			// Saves the new token and its expiry to LoginPrefs, then starts a remote reload with
			// onRemoteFilterChange.
			loginPrefs.storeFacebookCredentials(facebookUtil.getFacebook().getAccessToken(), facebookUtil.getFacebook().getAccessExpires(), null, true, false, getContext());

			onRemoteFilterChange();
		}
	};

	private ICallback onCancelCallback = new ICallback() {
		@Override
		public void callback() {
			DialogUtil.hideWaitingForOperation();
		}
	};

}
