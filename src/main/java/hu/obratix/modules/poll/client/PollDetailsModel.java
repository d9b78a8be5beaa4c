package hu.obratix.modules.poll.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.poll.vo.PollVO;

/**
 * Screen state for one poll: its id from the intent and the poll loaded by it.
 */
public class PollDetailsModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	private Long pollId;
	private PollVO poll;

	@Override
	public boolean isAsync() {
		return true;
	}

	public Long getPollId() {
		return pollId;
	}

	public void setPollId(Long pollId) {
		this.pollId = pollId;
	}

	public PollVO getPoll() {
		return poll;
	}

	public void setPoll(PollVO poll) {
		this.poll = poll;
	}
}
