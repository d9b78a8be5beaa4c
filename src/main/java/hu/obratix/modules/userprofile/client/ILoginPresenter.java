/*
 * Presenter contract for login: online, offline and Facebook login, first-start setup, settings
 * screens, registration navigation and user synchronization.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.IPresenter;

public interface ILoginPresenter extends IPresenter<LoginModel> {
	
	public void startInOfflineMode();
	public void startInOnlineMode();
	
	public void login();
	
	public void checkFacebookEmail(String accessToken, long accessTokenExpires, boolean remember);
	
	public void goToRegistrationView();
	
	public boolean initApplicationOnFirstStart();
	
	public void settings();
	
	public void devSettings();
	
	public void synchronizeUser();
	
}
