/*
 * Carries the result of adding a feedback: the inserted feedback on success, or an error code
 * passed to the parent response type.
 */
package hu.obratix.userfeedback.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

public class AddUserFeedbackResponseVO extends ResponseVO implements Serializable {
  private static final long serialVersionUID = 1L;

  private UserFeedbackVO insertedFeedback;

  public AddUserFeedbackResponseVO() {
    super();
  }

  /**
   * The error constructor leaves the inserted feedback null.
   */
  public AddUserFeedbackResponseVO(String errorCode) {
    super(errorCode);
    insertedFeedback = null;
  }

  public AddUserFeedbackResponseVO(UserFeedbackVO insertedFeedback) {
    super();
    this.insertedFeedback = insertedFeedback;
  }

  public UserFeedbackVO getInsertedFeedback() {
    return insertedFeedback;
  }

  public void setInsertedFeedback(UserFeedbackVO insertedFeedback) {
    this.insertedFeedback = insertedFeedback;
  }
}
