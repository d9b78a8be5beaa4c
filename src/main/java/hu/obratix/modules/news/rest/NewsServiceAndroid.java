/*
 * Background service that carries out news requests. The intent's action name picks one REST call,
 * and its arguments come from the intent extras. The result is stored back into that same extras
 * bundle under "CB_DATA", and the bundle is returned. The REST proxy is built in onCreate, so
 * handleIntent depends on onCreate having run first. Action names and extra keys must match the
 * ones NewsServiceOperations writes.
 */
package hu.obratix.modules.news.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.RestService;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.news.vo.RssMessageVo;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.CRest;
import org.codegist.crest.HttpException;

public class NewsServiceAndroid extends RestService implements INewsServiceAndroid {
	
	/**
	 * CRest proxy for the news endpoints; it stays null until onCreate runs.
	 */
	protected NewsServiceRestMethods rmNewsService;

	public NewsServiceAndroid() {
		super("NewsService");
	}
	
	public void onCreate() {
		super.onCreate();

		// The client and proxy come from the inherited serverAccessManager, so every call shares
		// its connection settings.
		CRest createCRestClient = serverAccessManager.createCRestClient();
		rmNewsService = serverAccessManager.getRestMethods(NewsServiceRestMethods.class, createCRestClient);	
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
		
		String action = intent.getAction();
		// The results are written into the intent's own extras, so every action expects the intent
		// to carry an extras bundle.
		Bundle resultData = intent.getExtras();
		
		// These are separate if checks, not else-if, but the action names differ, so at most one
		// runs. An unknown action returns the extras unchanged with no "CB_DATA".
		if ("getMyNewsList".equals(action)) {

			String deviceId = resultData.getString("deviceId");
			// The cast to Serializable assumes the list the proxy returns is a serializable
			// implementation, such as ArrayList.
			resultData.putSerializable("CB_DATA", (Serializable) rmNewsService.getMyNewsList(deviceId));
		}

		if ("addMyNews".equals(action)) {

			String deviceId = resultData.getString("deviceId");
			RssMessageVo body = (RssMessageVo) resultData.getSerializable("body");
			ResponseVO result = rmNewsService.addMyNews(deviceId, body);
			resultData.putSerializable("CB_DATA", result);
		}		

		if ("removeMyNews".equals(action)) {
			
			String deviceId = resultData.getString("deviceId");
			// A missing or null "newsId" extra becomes -1, and that value is still sent to the
			// server.
			Long newsId = resultData.getLong("newsId", -1l);
			ResponseVO result = rmNewsService.removeMyNews(deviceId, newsId);
			resultData.putSerializable("CB_DATA", result);
		}		

		if ("listHaonMessage".equals(action)) {
			resultData.putSerializable("CB_DATA", (Serializable) rmNewsService.listHaonMessage());
		}		

		if ("listDehirMessage".equals(action)) {
			resultData.putSerializable("CB_DATA", (Serializable) rmNewsService.listDehirMessage());
		}		

		if ("listRssMessage".equals(action)) {
			
			String feedUrl = resultData.getString("feedUrl");
			resultData.putSerializable("CB_DATA", (Serializable) rmNewsService.listRssMessage(feedUrl));
		}		

		if ("listRssMessageFromMoreChannels".equals(action)) {
			// Reverses the Serializable cast that NewsServiceOperations applies to the id list.
			List<Long> body = (List<Long>) resultData.getSerializable("body");
			resultData.putSerializable("CB_DATA", (Serializable) listRssMessageFromMoreChannels(body));
		}
		
		return resultData;
	}

	/**
	 * Plain delegation to the proxy; a subclass can override it to change how several channels are
	 * fetched.
	 */
	protected List<RssMessageVo> listRssMessageFromMoreChannels(List<Long> body) throws SQLException {
		List<RssMessageVo> result = rmNewsService.listRssMessageFromMoreChannels(body);
		return result;
	}

}
