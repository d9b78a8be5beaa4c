/*
 * Plain ranking-fetch contract that the annotated REST method set implements.
 */
package hu.obratix.nfl.modules.poll.ranking.rest;

import hu.obratix.poll.vo.PollRankResponseVO;

public interface NFLRankingRestInterface {

    public PollRankResponseVO getRankingList(final boolean weekly);

}
