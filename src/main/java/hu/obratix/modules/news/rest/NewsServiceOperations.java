/*
 * Client-side entry point for the news service. Each method builds an intent whose action names
 * the operation and hands the callback to createIntent. It then puts the arguments into extras
 * under the keys NewsServiceAndroid reads and starts the service. The methods return right after
 * startService, without waiting for the result.
 */
package hu.obratix.modules.news.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.news.vo.RssMessageVo;

import java.io.Serializable;
import java.util.List;

public class NewsServiceOperations extends AndroidOperations {
	
	public NewsServiceOperations(Context context) {
		super(context, INewsServiceAndroid.class);
	}

	public void getMyNewsList(String deviceId, DefaultCallback< List<RssMessageVo> > callback) {
		Intent intent = createIntent("getMyNewsList", callback);
		intent.putExtra("deviceId", deviceId);
		startService(intent);
	}

	public void addMyNews(String deviceId, RssMessageVo body, DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("addMyNews", callback);
		intent.putExtra("deviceId", deviceId);
		intent.putExtra("body", body);
		startService(intent);
	}		
	
	public void removeMyNews(String deviceId, Long newsId, DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("removeMyNews", callback);
		intent.putExtra("deviceId", deviceId);
		// A Long argument selects the Serializable overload of putExtra, because Java tries
		// overloads without unboxing first. The stored value is still a Long, which Bundle.getLong
		// on the service side reads back, falling back to -1 when it is null.
		intent.putExtra("newsId", newsId);
		startService(intent);
	}

	public void listHaonMessage(DefaultCallback< List<RssMessageVo> > callback) {
		Intent intent = createIntent("listHaonMessage", callback);
		startService(intent);
	}

	public void listDehirMessage(DefaultCallback< List<RssMessageVo> > callback) {
		Intent intent = createIntent("listDehirMessage", callback);
		startService(intent);
	}		

	public void listRssMessage(String feedUrl, DefaultCallback< List<RssMessageVo> > callback) {
		Intent intent = createIntent("listRssMessage", callback);
		intent.putExtra("feedUrl", feedUrl);
		startService(intent);
	}

	public void listRssMessageFromMoreChannels(List<Long> body, DefaultCallback< List<RssMessageVo> > callback) {
		Intent intent = createIntent("listRssMessageFromMoreChannels", callback);
		// List itself is not Serializable, so the cast is needed for putExtra. The concrete list
		// must really be serializable, or the cast fails at runtime.
		intent.putExtra("body", (Serializable) body);
		startService(intent);
	}

}
