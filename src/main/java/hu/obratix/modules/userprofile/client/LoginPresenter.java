/*
 * Abstract login presenter that creates the user REST operations once its context is assigned and
 * drives the login decision. login either trusts already validated credentials or checks new ones
 * by fetching the user's roles. It then continues to synchronizeUser, which subclasses supply, or
 * to offline start. The Facebook path first exchanges the access token for an email, stores
 * Facebook credentials, and then enters the same login flow. Both start paths hide the waiting
 * dialog and close the current view.
 */
package hu.obratix.modules.userprofile.client;

import android.os.Bundle;

import hu.obratix.android.ApplicationModel;
import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.error.ObratixUserErrorHandler;
import hu.obratix.modules.user.rest.UserPublicServiceOperations;
import hu.obratix.modules.user.rest.UserServiceOperations;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.modules.userprofile.debug.IDevSettingsDialog;
import hu.obratix.user.vo.FacebookRegResponseVO;

import java.util.List;

public abstract class LoginPresenter extends
		BasePresenter<LoginModel, Void> implements
		ILoginPresenter {

	protected UserServiceOperations userServiceOperation;

	protected UserPublicServiceOperations userPublicServiceOperation;

	private static LoginPrefs loginPrefs = new LoginPrefs();

	@Override
	public void initModel() {

	}

	/**
	 * The REST operations are built here rather than in initModel because they need the context,
	 * which is only available once the presenter is assigned.
	 */
	@Override
	public void initAfterAssign() {
		userServiceOperation = new UserServiceOperations(getContext());
		userPublicServiceOperation = new UserPublicServiceOperations(getContext());
	}

	/**
	 * Sends the device id, device OS and Facebook token to the public service. On success it
	 * stores the returned email with the token, expiry and remember flag, loads those credentials
	 * into the HTTP client and runs login.
	 */
	@Override
	public void checkFacebookEmail(final String accessToken,
			final long accessTokenExpires, final boolean remember) {

		DialogUtil.showWaitingForAppLoading(getContext());
		ObratixPrefs prefs = new ObratixPrefs();
		this.userPublicServiceOperation.facebookAuthWithDevice(
				prefs.getDeviceId(getContext()), 
				ApplicationModel.getDeviceOs(), 
				accessToken, new DefaultCallback<FacebookRegResponseVO>() {
			
					@Override
					public void receiveResult(Bundle resultData,
					FacebookRegResponseVO resp) {
						String email = resp.getEmail();
						loginPrefs.storeFacebookCredentials(accessToken, accessTokenExpires,
									email, remember, true, getContext());
				view.getHttpClient().setCredentials();
				login();
			}
		});
	}

	/**
	 * Validated credentials skip the server check, and the flow goes offline or synchronizes
	 * depending on connectivity. Unvalidated credentials are checked online through getRoles. When
	 * offline with unvalidated credentials, the waiting dialog is only hidden.
	 */
	@Override
	public void login() {

		DialogUtil.showWaitingForAppLoading(getContext());

		if (loginPrefs.isCredentialsValidated(getContext())) {
			if (ObratixHttpStatus.isOfflineMode(getContext())) {
				startInOfflineMode();
			} else {
				synchronizeUser();
			}

		} else if (!ObratixHttpStatus.isOfflineMode(getContext())) {
			this.userServiceOperation.getRoles(
					new DefaultCallback<List<String>>() {
				@Override
				public void receiveResult(Bundle resultData,
						List<String> resp) {
					// A non-empty role list marks the credentials as validated before
					// synchronizing; an empty list falls back to offline start.
					if (resp.size() > 0) {
						loginPrefs.validateCredentials(getContext());
						synchronizeUser();

					} else {
						startInOfflineMode();
					}
				}

				@Override
				public boolean handleError(GeneralError error, String action) {
					// On an authorization failure the invalid credentials are dropped, a fixed
					// message is shown and the HTTP client reloads credentials. Other errors go to
					// the shared handler. Either way the view is refreshed and true is returned,
					// so the error counts as handled.
					if (error == GeneralError.UNAUTHORIZED) {
						loginPrefs.clearInvalidCredentials(getContext());
						DialogUtil.showNotification(getContext(),
								"Hib\u00e1s felhaszn\u00e1l\u00f3n\u00e9v vagy jelsz\u00f3!");
						view.getHttpClient().setCredentials();
					} else {
						ObratixUserErrorHandler errorHandler = 
								new ObratixUserErrorHandler();
						errorHandler.onError(getContext(), error, action);
					}
					view.refreshView();
					return true;

				}
			});
		} else {
			DialogUtil.hideWaitingForOperation();
		}
	}

	@Override
	public void viewResumed() {
	}

	@Override
	public void viewPaused() {

	}

	@Override
	public void settings() {
		viewManager.forwardToDialog(IDevSettingsDialog.class, view);
	}

	
	@Override
	public void goToRegistrationView() {
		viewManager.forwardToView(IRegistrationView.class);
	}

	@Override
	public void devSettings() {
		viewManager.forwardToDialog(IDevSettingsDialog.class, view);
	}

	@Override
	public abstract void synchronizeUser();

	@Override
	public void startInOnlineMode() {
		DialogUtil.hideWaitingForOperation();
		viewManager.finishActual();
	}

	@Override
	public void startInOfflineMode() {
		DialogUtil.hideWaitingForOperation();
		viewManager.finishActual();
		
	}
	
	/**
	 * Reads whether first-start setup already ran, then records that it has. It returns true only
	 * when the flag was not yet set before this call.
	 */
	@Override
	public boolean initApplicationOnFirstStart() {
		boolean first = loginPrefs.initedOnFirstStart(getContext());
		loginPrefs.setInitedAfterInstall(getContext());
		return !first;
	}
}
