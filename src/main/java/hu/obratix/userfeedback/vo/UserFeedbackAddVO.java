package hu.obratix.userfeedback.vo;

import java.io.Serializable;

/**
 * A new feedback: the categories and element it is about, the text, and who sent it when.
 */
public class UserFeedbackAddVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String category;
	private Long elementId;
	private String comments;
	private Long createDate;
	private String email;
	private String deviceId;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public Long getElementId() {
		return elementId;
	}

	public void setElementId(Long elementId) {
		this.elementId = elementId;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
