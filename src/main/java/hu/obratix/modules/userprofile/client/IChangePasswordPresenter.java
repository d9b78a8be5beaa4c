/*
 * Presenter contract for the password screen: change, cancel and reset actions.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.IPresenter;

public interface IChangePasswordPresenter extends IPresenter<ChangePasswordModel> {

	public void change();

	public void cancel();

	public void resetPassword();

}
