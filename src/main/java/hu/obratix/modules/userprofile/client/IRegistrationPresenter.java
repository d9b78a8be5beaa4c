/*
 * Presenter contract for registration, taking an email and a password.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.IPresenter;

public interface IRegistrationPresenter extends
		IPresenter<RegistrationModel> {

	public void register( String email, String password);

}
