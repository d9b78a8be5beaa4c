package hu.obratix.news.service;

import hu.obratix.core.vo.FetchResponse;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.news.vo.RssMessageVo;

import java.util.List;

/**
 * REST endpoints for RSS messages and the per-user MyNews list.
 */
public interface NewsServiceRestInterface {

	/**
	 * Returns all the RSS Messages in a simple list.
	 * @return
	 */
	List<RssMessageVo> listAllNFLRssMessage();

	/**
	 * Returns all the dehir messages.
	 * @return
	 */
	List<RssMessageVo> listDehirMessage();

	/**
	 * Paginated NFL messages. The from and limit parameters work as in the blog variant.
	 */
	FetchResponse<RssMessageVo> getFetchedNFLRssMessages(int from, int limit);

	/**
	 * Paginated messages, restricted to the given teams.
	 */
	FetchResponse<RssMessageVo> getFetchedTeamRssMessages(int from, int limit,
			List<String> teams);

	/**
	 * Returns all the haon messages.
	 * 
	 * @return
	 */
	List<RssMessageVo> listHaonMessage();

	/**
	 * The endpoint lists all the messages for the blog in a list.
	 * 
	 * @return
	 */
	List<RssMessageVo> listBlogRssMessages();

	/**
	 * The endpoint lists the messages for the blog in a {@link FetchResponse}
	 * object, paginated by the given params.
	 * 
	 * @param from
	 * @param limit
	 * @return
	 */
	FetchResponse<RssMessageVo> getFetchedBlogRssMessages(int from, int limit);

	/**
	 * Returns all messages for the given team ids, without pagination.
	 */
	List<RssMessageVo> listTeamRssMessage(List<String> teamIds);

	/**
	 * Returns all the messages from the given channel.
	 * 
	 * @param channelName
	 * @return
	 */
	List<RssMessageVo> listRssMessage(String channelName);

	/**
	 * Returns RSS messages from more channel.
	 * 
	 * @param channelIds
	 * @return
	 */
	List<RssMessageVo> listRssMessageFromMoreChannels(List<Long> channelIds);

	/**
	 * Adding an RSS feed to the user's MyNews list.
	 * 
	 * @param userId
	 * @param item
	 */
	ResponseVO addMyNews(String userId, RssMessageVo item);

	/**
	 * Removing an RSS feed from the user's MyNews list.
	 * 
	 * @param userId
	 * @param itemId
	 * 
	 * @return
	 */
	ResponseVO removeMyNews(String userId, Long itemId);

	/**
	 * It list out all the users MyNews items.
	 * 
	 * @param userId
	 * @return
	 */
	List<RssMessageVo> getMyNewsList(String userId);

}
