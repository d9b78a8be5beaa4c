package hu.obratix.nfl.modules.poll.ranking.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.poll.vo.RankVO;

import java.util.List;

/**
 * Ranking screen state: which ranking is asked for (weekly or hall of fame) and the list received.
 */
public class NFLRankingModel extends BaseModel {
    private static final long serialVersionUID = 1L;

    private boolean weekly;
    private List<RankVO> rankingList;

    public boolean isWeekly() {
	return weekly;
    }

    public void setWeekly(final boolean weekly) {
	this.weekly = weekly;
    }

    public List<RankVO> getRankingList() {
	return rankingList;
    }

    public void setRankingList(final List<RankVO> rankingList) {
	this.rankingList = rankingList;
    }
}
