package hu.obratix.facebook.vo;

import java.io.Serializable;

/**
 * A comment on a Facebook post; createdTime is epoch milliseconds.
 */
public class FacebookCommentVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private FacebookPerson from;
	private String message;
	private Boolean canRemove;
	private Long createdTime;
	private Integer likeCounts;
	private Boolean userLikes;

	public void setId(String id) {
		this.id = id;
	}

	public FacebookPerson getFrom() {
		return from;
	}

	public void setFrom(FacebookPerson from) {
		this.from = from;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCanRemove(Boolean canRemove) {
		this.canRemove = canRemove;
	}

	public Long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Long createdTime) {
		this.createdTime = createdTime;
	}

	public void setLikeCounts(Integer likeCounts) {
		this.likeCounts = likeCounts;
	}

	public void setUserLikes(Boolean userLikes) {
		this.userLikes = userLikes;
	}
}
