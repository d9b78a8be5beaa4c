package hu.obratix.complain.vo;

import java.io.Serializable;

/**
 * A comment on a complaint: user is the author's display name, createDate epoch milliseconds,
 * image a document id.
 */
public class ComplainCommentVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String user;
	private Long createDate;
	private String description;
	private Long image;

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getImage() {
		return image;
	}

	public void setImage(Long image) {
		this.image = image;
	}
}
