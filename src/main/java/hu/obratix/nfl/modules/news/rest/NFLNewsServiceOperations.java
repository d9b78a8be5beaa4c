/*
 * Gives UI code a callback-based client for the news service. Each method passes the action name
 * and callback to createIntent, adds its arguments as extras and starts the service, then returns.
 * The extra keys used here (startRow, endRow, channels, rssNews) must match the keys
 * NFLNewsServiceAndroidImpl reads, and each action string must match one of its branches.
 */
package hu.obratix.nfl.modules.news.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.core.vo.FetchResponse;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.modules.news.rest.INewsServiceAndroid;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.news.vo.RssMessageVo;

import java.io.Serializable;
import java.util.List;

public class NFLNewsServiceOperations extends AndroidOperations {

	public NFLNewsServiceOperations(Context context) {
		// INewsServiceAndroid is the service type given to the base class, and
		// NFLNewsServiceAndroidImpl implements that interface.
		super(context, INewsServiceAndroid.class);
	}

	/**
	 * The callback is typed as a plain list because the service stores the result of
	 * listAllRssMessage unwrapped.
	 */
	public void listRssMessage(DefaultCallback<List<RssMessageVo>> callback) {
		Intent intent = createIntent("getAllRssNews", callback);
		startService(intent);
	}

	public void listFetchedNFLRssMessage(int startRow, int endRow, DefaultCallback<FetchResponse<RssMessageVo>> callback) {
		Intent intent = createIntent("listFetchedNFLRssMessage", callback);
		intent.putExtra("startRow", startRow);
		intent.putExtra("endRow", endRow);
		startService(intent);
	}

	public void listFetchedTeamRssMessage(int startRow, int endRow, List<String> channels,
			DefaultCallback<FetchResponse<RssMessageVo>> callback) {
		Intent intent = createIntent("listFetchedTeamRssMessage", callback);
		// The channel list is put as a Serializable, and the service reads it back with
		// getStringArrayList.
		intent.putExtra("channels", (Serializable) channels);
		intent.putExtra("startRow", startRow);
		intent.putExtra("endRow", endRow);
		startService(intent);
	}

	public void listFetchedBlogRssMessage(int startRow, int endRow, DefaultCallback<FetchResponse<RssMessageVo>> callback) {
		Intent intent = createIntent("listFetchedBlogRssMessage", callback);
		intent.putExtra("startRow", startRow);
		intent.putExtra("endRow", endRow);
		startService(intent);
	}

	/**
	 * Sends the getFavouriteTeamsRssNews action, so the reply is a FetchResponse with data but no
	 * row bounds.
	 */
	public void listRssMessageFromMoreChannels(List<String> channels,
			DefaultCallback<FetchResponse<RssMessageVo>> callback) {
		Intent intent = createIntent("getFavouriteTeamsRssNews", callback);
		intent.putExtra("channels", (Serializable) channels);
		startService(intent);
	}

	public void listRssMessageFromBlog(DefaultCallback<FetchResponse<RssMessageVo>> callback) {
		Intent intent = createIntent("getBlogRssNews", callback);
		startService(intent);
	}

	/**
	 * Pages over favourites held in the local database, not over server data.
	 */
	public void listFavouriteRssMessage(int startRow, int endRow, DefaultCallback<FetchResponse<RssMessageVo>> callback) {
		Intent intent = createIntent("getFavouriteRssNews", callback);
		intent.putExtra("startRow", startRow);
		intent.putExtra("endRow", endRow);
		startService(intent);
	}

	/**
	 * Creation and removal both send the item as a Serializable extra under rssNews.
	 */
	public void createArchiveNews(RssMessageListItemVo item, DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("createArchiveNews", callback);
		intent.putExtra("rssNews", item);
		startService(intent);
	}

	public void removeArchiveNews(RssMessageListItemVo item, DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("removeArchiveNews", callback);
		intent.putExtra("rssNews", item);
		startService(intent);
	}
}
