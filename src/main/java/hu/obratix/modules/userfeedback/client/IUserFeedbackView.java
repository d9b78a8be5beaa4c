/*
 * View contract for the feedback form; it adds nothing to the base view.
 */
package hu.obratix.modules.userfeedback.client;

import hu.obratix.android.view.IBaseView;

public interface IUserFeedbackView extends IBaseView {

}
