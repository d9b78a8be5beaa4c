package hu.obratix.poll.service;

import hu.obratix.poll.vo.PollListItem;
import hu.obratix.poll.vo.PollOptionUpdateResponseVO;
import hu.obratix.poll.vo.PollRankResponseVO;
import hu.obratix.poll.vo.PollVO;

import java.util.List;

/**
 * Implement this interface in your application to access the polls with REST.
 * 
 */
public interface PollServiceRestInterface {
	
	/**
	 * This method get the poll details from the server.
	 */
	public PollVO getPollDetails(String token, Long pollId);
	
	/**
	 * This method get the list of polls.
	 */
	public List<PollListItem> getPollList();
	
	/**
	 * This method update the option that the user voted for.
	 */
	public PollOptionUpdateResponseVO updatePollOption(String token, Long pollOptionId);
	
	/**
	 * This method get the ranking list.
	 */
	public PollRankResponseVO getRankingList(boolean withUserRank);
}
