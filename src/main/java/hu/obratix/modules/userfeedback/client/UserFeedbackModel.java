/*
 * Holds the feedback being composed. The constructor writes the category and element id into a new
 * add object, and the form fills in the remaining fields before sending.
 */
package hu.obratix.modules.userfeedback.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.userfeedback.vo.UserFeedbackAddVO;

public class UserFeedbackModel extends BaseModel {

	private static final long serialVersionUID = -296756606315842333L;

	private UserFeedbackAddVO feedbackVO = new UserFeedbackAddVO();

	/**
	 * The entity id is stored as given, including -1 when the feedback view received none.
	 */
	public UserFeedbackModel(String category, Long entityId) {
		feedbackVO.setCategory(category);
		feedbackVO.setElementId(entityId);
	}

	public UserFeedbackAddVO getFeedbackVO() {
		return feedbackVO;
	}

	public void setFeedbackVO(UserFeedbackAddVO feedbackVO) {
		this.feedbackVO = feedbackVO;
	}

}
