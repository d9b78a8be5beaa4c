/*
 * Presenter contract for adding a nickname, with cancel and add actions.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.IPresenter;

public interface IAddNickNamePresenter extends IPresenter<AddNickNameModel> {
	
	public void cancel();
	public void add();
	
}
