/*
 * Carries the full details of one poll: its text, four time bounds, an SMS phone number, a public
 * flag, the result display and detail modes, its options, and whether the user voted. It is a
 * plain serializable bean with no logic. Each setter stores the value it is given, and each getter
 * returns the stored reference.
 */
package hu.obratix.poll.vo;

import hu.obratix.poll.enumeration.PollResultDetailMode;
import hu.obratix.poll.enumeration.PollResultDisplayMode;

import java.io.Serializable;
import java.util.List;

public class PollVO implements Serializable {

	/**
	 * Fixed serialVersionUID: Java serialization treats instances as compatible while this stays
	 * 1, so it has to be changed along with incompatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;

	private String title;

	private String description;

	/**
	 * The four Long bounds are stored as given, and nothing here checks that visibleFrom,
	 * voteStart, voteDeadline and visibleTill are non-null or in order.
	 */
	private Long visibleFrom;

	private Long voteStart;

	private Long voteDeadline;

	private Long visibleTill;
	
	private String smsPhoneNumber;
	
	private Boolean isPublic;

	private PollResultDisplayMode resultDisplayMode;

	private PollResultDetailMode resultDetailMode;

	/**
	 * Stays null until setOptions is called. getOptions returns this same list, so changes to the
	 * returned list are visible through this object.
	 */
	private List<PollOptionVO> options;

	/**
	 * Like isPublic, this is a Boolean wrapper, so an unset value reads as null, not false.
	 */
	private Boolean isVoted;

	public PollVO() {
	}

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getVisibleFrom() {
		return visibleFrom;
	}

	public void setVisibleFrom(Long visibleFrom) {
		this.visibleFrom = visibleFrom;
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

	public Long getVisibleTill() {
		return visibleTill;
	}

	public void setVisibleTill(Long visibleTill) {
		this.visibleTill = visibleTill;
	}

	public String getSmsPhoneNumber() {
		return smsPhoneNumber;
	}

	public void setSmsPhoneNumber(String smsPhoneNumber) {
		this.smsPhoneNumber = smsPhoneNumber;
	}

	public PollResultDisplayMode getResultDisplayMode() {
		return resultDisplayMode;
	}

	public void setResultDisplayMode(PollResultDisplayMode resultDisplayMode) {
		this.resultDisplayMode = resultDisplayMode;
	}

	public PollResultDetailMode getResultDetailMode() {
		return resultDetailMode;
	}

	public void setResultDetailMode(PollResultDetailMode resultDetailMode) {
		this.resultDetailMode = resultDetailMode;
	}

	public List<PollOptionVO> getOptions() {
		return options;
	}

	public void setOptions(List<PollOptionVO> options) {
		this.options = options;
	}


	public Boolean getIsVoted() {
		return isVoted;
	}

	public void setIsVoted(Boolean isVoted) {
		this.isVoted = isVoted;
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
