/*
 * Wraps a Facebook client for whichever Android host created it: a Fragment, an Activity or a
 * Service. After construction, init or initForAppLogin must run before any other method, since
 * they create the client and load the stored access token and expiry from LoginPrefs. login then
 * opens the authorization dialog and routes its outcome to one success callback and one cancel
 * callback.
 */
package hu.obratix.modules.userprofile.facebook;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookActivity;
import com.facebook.android.FacebookError;
import com.facebook.android.FacebookFragmented;
import com.facebook.android.FacebookService;
import com.google.inject.Inject;

import hu.obratix.android.ApplicationModel;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.ICallbackWithParam;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import roboguice.RoboGuice;

public class FacebookUtil {

	private Activity activity;
	private Fragment fragment;
	private Facebook<?> facebook;
	private Context context;
	private LoginPrefs prefs;

	@Inject
	private ApplicationModel applicationModel;

	/**
	 * Injection runs against the application context, filling applicationModel with the app id and
	 * permissions.
	 */
	public FacebookUtil(Fragment fragmented) {
		this.fragment = fragmented;
		context = fragmented.getActivity().getApplicationContext();
		RoboGuice.injectMembers(context, this);
	}

	public FacebookUtil(Activity activity) {
		this.activity = activity;
		context = activity.getApplicationContext();
		RoboGuice.injectMembers(context, this);
	}

	/**
	 * With neither activity nor fragment set, doInit builds a FacebookService client.
	 */
	public FacebookUtil(Service service) {
		context = service.getApplicationContext();
		RoboGuice.injectMembers(context, this);
	}

	public void initForAppLogin() {
		doInit(true);
	}

	public void init() {
		doInit(false);
	}

	/**
	 * The fragment check comes first, so the client type follows the constructor that was used.
	 */
	private void doInit(boolean appLogin) {
		if (fragment != null) {
			facebook = new FacebookFragmented(applicationModel.FACEBOOK_APP_ID());
		} else if (activity != null) {
			facebook = new FacebookActivity(applicationModel.FACEBOOK_APP_ID());
		} else {
			facebook = new FacebookService(applicationModel.FACEBOOK_APP_ID());
		}

		prefs = new LoginPrefs();
		// appLogin selects which of the two stored token and expiry sets LoginPrefs returns.
		String access_token = prefs.getAccesToken(context, appLogin);
		long expires = prefs.getAccesTokenExpires(context, appLogin);

		// A null token or a zero expiry leaves the client's own defaults in place.
		if (access_token != null) {
			facebook.setAccessToken(access_token);
		}

		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}
	}

	public boolean isSessionValid() {
		return facebook.isSessionValid();
	}

	/**
	 * A Facebook error, a dialog error and a user cancel all go to onCancelCallback; either
	 * callback may be null.
	 */
	public void login(final ICallbackWithParam<Bundle> onCompleteCallback, final ICallback onCancelCallback) {

		Facebook.DialogListener dl = new Facebook.DialogListener() {

			@Override
			public void onFacebookError(FacebookError e) {
				Log.i(this.getClass().getSimpleName(), "facebook onFacebookError()");

				if (onCancelCallback != null) {
					onCancelCallback.callback();
				}
			}

			@Override
			public void onError(DialogError e) {
				Log.i(this.getClass().getSimpleName(), "facebook onDialogError()");

				if (onCancelCallback != null) {
					onCancelCallback.callback();
				}
			}

			@Override
			public void onComplete(Bundle values) {
				if (onCompleteCallback != null) {
					onCompleteCallback.callback(values);
				}
			}

			@Override
			public void onCancel() {
				Log.i(this.getClass().getSimpleName(), "facebook onCancel()");

				if (onCancelCallback != null) {
					onCancelCallback.callback();
				}
			}
		};

		// The cast follows fragment: with no fragment, facebook must be the FacebookActivity that
		// doInit creates for the Activity constructor.
		if (fragment == null) {
			((FacebookActivity) facebook).authorize(activity, applicationModel.FACEBOOK_PERMISSION(), dl);
		} else {
			((FacebookFragmented) facebook).authorize(fragment, applicationModel.FACEBOOK_PERMISSION(), dl);
		}
	}

	public Facebook<?> getFacebook() {
		return facebook;
	}

}
