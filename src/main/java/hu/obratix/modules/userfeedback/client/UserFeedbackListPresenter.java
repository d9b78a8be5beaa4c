/*
 * Supplies the list of feedbacks for the feedback list screen. After assignment it creates a
 * service helper from its context. Each read sends the device id from preferences to that helper,
 * and the response is stored as the model's items.
 */
package hu.obratix.modules.userfeedback.client;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.modules.userfeedback.rest.UserFeedbackServiceOperations;
import hu.obratix.userfeedback.vo.UserFeedbackVO;

import java.util.List;

public class UserFeedbackListPresenter
		extends
		ListAndFilterPresenter<UserFeedbackVO, UserFeedbackFilter, List<UserFeedbackVO>> {

	private UserFeedbackServiceOperations filterOperations;

	@Override
	public void initAfterAssign() {
		filterOperations = new UserFeedbackServiceOperations(getContext());
	}

	@Override
	public void readAsyncDataStart(
			DefaultCallback<List<UserFeedbackVO>> callback) {
		
		ObratixPrefs p = new ObratixPrefs();
		
		// The device id is read fresh from preferences on every read, and the first argument is
		// passed as null.
		filterOperations.listMyFeedbacks(null, p.getDeviceId(this.getContext()), callback);
	}

	@Override
	public void readAsyncDataFinish(String queryResultId,
			List<UserFeedbackVO> resp) {
		((ListAndFilterModel<UserFeedbackVO, UserFeedbackFilter>) model).setItems(resp);

	}

}
