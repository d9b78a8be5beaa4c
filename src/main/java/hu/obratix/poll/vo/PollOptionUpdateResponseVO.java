package hu.obratix.poll.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

/**
 * Contains the poll and whether the user voted, after a poll option update.
 *
 */
public class PollOptionUpdateResponseVO extends ResponseVO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private PollVO pollVo;
	
	private Boolean voted;
	

	public PollOptionUpdateResponseVO() {
		
	}
	
	/**
	 * used to create an error response with a given error code
	 *
	 * @param errorCode this String element represent the error code of the error
	 */
	public PollOptionUpdateResponseVO(String errorCode) {
		super(errorCode);
		this.pollVo = null;
		this.voted = null;
	}
	
	/**
	 * The success constructor. No error code is passed, so ResponseVO's no-argument constructor
	 * runs.
	 */
	public PollOptionUpdateResponseVO(PollVO pollVo, Boolean voted) {
		this.pollVo = pollVo;
		this.voted = voted;
	}

	/**
	 * @return the pollVo
	 */
	public PollVO getPollVo() {
		return pollVo;
	}

	/**
	 * @param pollVo the pollVo to set
	 */
	public void setPollVo(PollVO pollVo) {
		this.pollVo = pollVo;
	}

	/**
	 * @return the voted
	 */
	public Boolean getVoted() {
		return voted;
	}

	/**
	 * @param voted the voted to set
	 */
	public void setVoted(Boolean voted) {
		this.voted = voted;
	}

}
