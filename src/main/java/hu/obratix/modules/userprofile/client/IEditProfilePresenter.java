/*
 * Presenter contract for profile editing: starting and finishing an edit, success, cancel, and
 * building a dialog by id.
 */
package hu.obratix.modules.userprofile.client;

import android.content.Context;

import hu.obratix.android.view.IPresenter;

public interface IEditProfilePresenter extends
		IPresenter<EditProfileModel> {

	public void editFinished();

	public void cancel();

	public void editProfile();

	public void editSuccess();
	
	public void getDialog (int id, Context context);

}
