/*
 * Declares the remote news calls with no transport details: full lists for all, team and blog
 * news, plus paged FetchResponse versions taking row bounds, where the team calls also take
 * channels.
 */
package hu.obratix.nfl.modules.news.rest;

import hu.obratix.core.vo.FetchResponse;
import hu.obratix.news.vo.RssMessageVo;

import java.util.List;

public interface NFLNewsServiceRestInterface {

	List<RssMessageVo> listAllRssMessage();
	
	FetchResponse<RssMessageVo> getFetchedNFLRssMessages(int startRow, int endRow);
	
	 FetchResponse<RssMessageVo> getFetchedTeamRssMessage(int startRow, int endRow,  List<String> channels);

	FetchResponse<RssMessageVo> getFetchedBlogRssMessage(int startRow, int endRow);

	List<RssMessageVo> listTeamRssMessage(List<String> channels);

	List<RssMessageVo> listBlogRssMessage();

}
