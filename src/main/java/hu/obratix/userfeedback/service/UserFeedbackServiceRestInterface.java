package hu.obratix.userfeedback.service;

import hu.obratix.userfeedback.vo.AddUserFeedbackResponseVO;
import hu.obratix.userfeedback.vo.UserFeedbackAddVO;
import hu.obratix.userfeedback.vo.UserFeedbackVO;

import java.util.List;

public interface UserFeedbackServiceRestInterface {

  /**
   * Beszúr egy felhasználói feedbacket
   *
	 * @param userFeedbackAddVO a hozzáadandó feedback
	 * @return response a hozzáadásra
	 */
	public AddUserFeedbackResponseVO addFeedback(UserFeedbackAddVO userFeedbackAddVO);

	/**
	 * Lists every feedback. The access token is passed on each call.
	 */
	public List<UserFeedbackVO> listAllFeedbacks(String accessToken);

	/**
	 * Lists the feedbacks of one user. The token and the user id are passed separately.
	 */
	public List<UserFeedbackVO> listMyFeedbacks(String accessToken, String userId);
}
