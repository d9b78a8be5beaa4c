package hu.obratix.poll.vo;

import hu.obratix.core.vo.ResponseVO;

import java.util.List;

public class PollRankResponseVO extends ResponseVO{

	private static final long serialVersionUID = -4490682001983810246L;

	private List<RankVO> rankingList;

	public PollRankResponseVO() {
		super();
	}
	
	/**
	 * used to create an error response with a given error code
	 *
	 * @param errorCode this String element represent the error code of the error
	 */
	public PollRankResponseVO(String errorCode) {
		// An error response has a null rankingList, not an empty one. Check the error before
		// iterating the list.
		super(errorCode);
		this.setRankingList(null);
	}
	/**
	 * The list is stored as given, not copied. Later changes the caller makes to it show up in
	 * this response.
	 */
	public PollRankResponseVO(List<RankVO> rankingList) {
		super();
		this.setRankingList(rankingList);
	}

	/**
	 * @return the rankingList
	 */
	public List<RankVO> getRankingList() {
		return rankingList;
	}

	/**
	 * @param rankingList the rankingList to set
	 */
	public void setRankingList(List<RankVO> rankingList) {
		this.rankingList = rankingList;
	}

}
