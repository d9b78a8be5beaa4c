package hu.obratix.userfeedback.vo;

import hu.obratix.core.intf.ListItem;

import java.io.Serializable;

/**
 * A stored feedback; the list shows it by its text.
 */
public class UserFeedbackVO implements Serializable, ListItem {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String comments;
	private Long createDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	@Override
	public String getName() {
		return comments;
	}
}
