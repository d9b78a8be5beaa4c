/*
 * Presenter contract for the feedback form, adding one action that submits feedback.
 */
package hu.obratix.modules.userfeedback.client;

import hu.obratix.android.view.IPresenter;

public interface IUserFeedbackPresenter extends IPresenter<UserFeedbackModel> {

	void addUserFeedback();
}
