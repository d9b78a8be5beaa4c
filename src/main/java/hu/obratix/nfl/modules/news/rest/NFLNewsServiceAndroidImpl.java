/*
 * Runs inside a background service and answers the intents built by NFLNewsServiceOperations,
 * matching on the same action names. Each action either makes a remote call through the REST
 * client created in onCreate, or reads or writes RssNews rows in the local database. The result
 * goes under CB_DATA in the intent's own extras bundle, and that bundle is returned. Actions are
 * tested by independent ifs in sequence, so an unknown action returns the extras with no CB_DATA
 * added.
 */
package hu.obratix.nfl.modules.news.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.RestService;
import hu.obratix.core.vo.FetchResponse;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.localdb.LocalDbSequenceGenerator;
import hu.obratix.modules.news.dao.RssNewsDao;
import hu.obratix.modules.news.db.RssNews;
import hu.obratix.modules.news.rest.INewsServiceAndroid;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.news.vo.RssMessageVo;
import hu.obratix.nfl.modules.news.db.NewsDbUtil;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.codegist.crest.CRest;
import org.codegist.crest.HttpException;

public class NFLNewsServiceAndroidImpl extends RestService implements INewsServiceAndroid {
	private NFLNewsServiceRestMethods nflNewsService;

	public NFLNewsServiceAndroidImpl() {
		super("NFLNewsService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// handleIntent relies on nflNewsService for every remote action, so the client is built
		// here before any intent is handled.
		CRest createCRestClient = serverAccessManager.createCRestClient();
		nflNewsService = serverAccessManager.getRestMethods(NFLNewsServiceRestMethods.class, createCRestClient);
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
		String action = intent.getAction();
		// The extras bundle doubles as the reply, so inputs such as channels stay in it next to
		// CB_DATA.
		Bundle resultData = intent.getExtras();

		if ("getAllRssNews".equals(action)) {
			resultData.putSerializable("CB_DATA",
					(Serializable) nflNewsService.listAllRssMessage());
		}

		if ("listFetchedNFLRssMessage".equals(action)) {
			// Missing row bounds default to 0.
			int startRow = intent.getIntExtra("startRow", 0);
			int endRow = intent.getIntExtra("endRow", 0);

			FetchResponse<RssMessageVo> result = nflNewsService.getFetchedNFLRssMessages(startRow, endRow);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("listFetchedTeamRssMessage".equals(action)) {
			int startRow = intent.getIntExtra("startRow", 0);
			int endRow = intent.getIntExtra("endRow", 0);
			List<String> channels = resultData.getStringArrayList("channels");

			FetchResponse<RssMessageVo> result = nflNewsService.getFetchedTeamRssMessage(startRow, endRow, channels);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("listFetchedBlogRssMessage".equals(action)) {
			int startRow = intent.getIntExtra("startRow", 0);
			int endRow = intent.getIntExtra("endRow", 0);

			FetchResponse<RssMessageVo> result = nflNewsService.getFetchedBlogRssMessage(startRow, endRow);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("getFavouriteTeamsRssNews".equals(action)) {

			List<String> channels = resultData.getStringArrayList("channels");
			List<RssMessageVo> result = nflNewsService.listTeamRssMessage(channels);
			// The unpaged lists are wrapped in a FetchResponse marked as successful, so callers
			// get the same reply type as for the paged actions; no row bounds or total are set.
			FetchResponse<RssMessageVo> resp = new FetchResponse<RssMessageVo>();
			resp.setData(result);
			resp.setSuccess();
			resultData.putSerializable("CB_DATA", resp);
		}

		if ("getBlogRssNews".equals(action)) {
			List<RssMessageVo> result = nflNewsService.listBlogRssMessage();
			FetchResponse<RssMessageVo> resp = new FetchResponse<RssMessageVo>();
			resp.setData(result);
			resp.setSuccess();
			resultData.putSerializable("CB_DATA", resp);
		}

		if ("getFavouriteRssNews".equals(action)) {
			int startRow = intent.getIntExtra("startRow", 0);
			int endRow = intent.getIntExtra("endRow", 0);
			// Favourites are the RssNews rows kept in the local database, and they are paged in
			// memory over the full list.
			List<RssNews> news = localDb.getDaoImpl(RssNews.class).queryForAll();

			List<RssMessageVo> result = new ArrayList<RssMessageVo>();
			// With 5 stored rows, startRow 2 and endRow 10, endRow is clipped to 5 and rows 2 to 4
			// are returned; with startRow 7, no data is returned and the reply carries startRow 5
			// with endRow left at 10.
			if (startRow < news.size()) {
				if (endRow > news.size()) {
					endRow = news.size();
				}
				for (RssNews ent : news.subList(startRow, endRow)) {
					RssMessageVo vo = RssNewsDao.toRssNewsVo(localDb, ent);
					result.add(vo);
				}
			} else {
				startRow = news.size();
			}

			FetchResponse<RssMessageVo> resp = new FetchResponse<RssMessageVo>();
			resp.setStartRow(startRow);
			resp.setEndRow(endRow);
			resp.setTotalRows(news.size());
			resp.setData(result);
			resp.setSuccess();
			resultData.putSerializable("CB_DATA", resp);

		}

		if ("createArchiveNews".equals(action)) {
			RssMessageListItemVo item = (RssMessageListItemVo) intent.getSerializableExtra("rssNews");
			RssNews ent = RssNewsDao.fromVO(localDb, RssNewsDao.convertItemToRssMessageVo(item));
			// Items without an id get the next local sequence value, so the row is inserted with a
			// fresh key.
			if (ent.getId() == null) {
				ent.setId(LocalDbSequenceGenerator.getNextLongValue(this));
			}
			localDb.getDaoImpl(RssNews.class).create(ent);
			resultData.putSerializable("CB_DATA", new ResponseVO());
		}

		if ("removeArchiveNews".equals(action)) {
			RssMessageListItemVo item = (RssMessageListItemVo) intent.getSerializableExtra("rssNews");
			// The row is looked up the same way as for the favourite check, by id or by title and
			// link.
			RssNews ent = NewsDbUtil.getNewsByVO(localDb, item);
			localDb.getDaoImpl(RssNews.class).delete(ent);
			resultData.putSerializable("CB_DATA", new ResponseVO());
		}

		return resultData;
	}
}
