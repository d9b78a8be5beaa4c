/*
 * Submits the composed feedback and closes the screen after confirmation. The service helper is
 * built from the view once it is assigned. addUserFeedback sends the model's feedback object. When
 * a result arrives, it shows a closeable info message, and dismissing that message finishes the
 * current screen.
 */
package hu.obratix.modules.userfeedback.client;

import android.content.Context;
import android.os.Bundle;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.modules.userfeedback.rest.UserFeedbackServiceOperations;
import hu.obratix.userfeedback.vo.AddUserFeedbackResponseVO;

public class UserFeedbackPresenter extends
		BasePresenter<UserFeedbackModel, Void> implements
		IUserFeedbackPresenter {

	private UserFeedbackServiceOperations feedbackOperations;

	@Override
	public void viewResumed() {

	}

	@Override
	protected void initAfterAssign() {

		// The assigned view is cast to a Context, so it must be an Android context such as the
		// feedback activity.
		feedbackOperations = new UserFeedbackServiceOperations((Context) view);

	}

	@Override
	public void viewPaused() {
	}

	@Override
	public void addUserFeedback()  {

		// Sends the model's object as it stands, so the view must fill comments, date, email and
		// device id first.
		feedbackOperations.addFeedback(model.getFeedbackVO(),
				new DefaultCallback<AddUserFeedbackResponseVO>() {
					@Override
					public void receiveResult(Bundle resultData,
							AddUserFeedbackResponseVO resp) {

						((IBaseView) view).showCloseableInfo(hu.obratix.base.R.string.msg_feedback_sent, new ICallback() {
							@Override
							public void callback() {
								// The current screen closes only after the user dismisses the sent
								// message.
								viewManager.finishActual();
							}
						});

					}
				});

	}

}
