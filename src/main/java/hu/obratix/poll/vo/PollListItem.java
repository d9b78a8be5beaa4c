/*
 * Holds a serializable summary of one poll that also acts as a ListItem, so generic list code can
 * read its id and, through getName, its title. Every field is set through a plain setter with no
 * checks or derived values.
 */
package hu.obratix.poll.vo;

import hu.obratix.core.intf.ListItem;

import java.io.Serializable;

public class PollListItem implements Serializable, ListItem {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String title;

	private Long voteStart;

	private Long voteDeadline;

	/**
	 * These flags are Boolean wrappers, so an unset value is null rather than false and must not
	 * be unboxed without a null check.
	 */
	private Boolean isVoted;
	
	private Boolean isSms;
	
	private Boolean isPublic;

	public PollListItem() {
	}

	/**
	 * Returns the title field, so setTitle also changes what list code gets from getName.
	 */
	@Override
	public String getName() {
		return title;
	}

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getVoteStart() {
		return voteStart;
	}

	public void setVoteStart(Long voteStart) {
		this.voteStart = voteStart;
	}

	public Long getVoteDeadline() {
		return voteDeadline;
	}

	public void setVoteDeadline(Long voteDeadline) {
		this.voteDeadline = voteDeadline;
	}

	public Boolean getIsVoted() {
		return isVoted;
	}

	public void setIsVoted(Boolean isVoted) {
		this.isVoted = isVoted;
	}

	/**
	 * Getter of the isSms field.
	 */
	public Boolean getIsSms() {
		return isSms;
	}

	/**
	 * Setter of the isSms field.
	 */
	public void setIsSms(Boolean isSms) {
		this.isSms = isSms;
	}

	/**
	 * Getter of the isPublic field.
	 */
	public Boolean getIsPublic() {
		return isPublic;
	}
	
	/**
	 * Setter of the isPublic field.
	 */
	public void setIsPublic(Boolean isPublic) {
		this.isPublic = isPublic;
	}

}
