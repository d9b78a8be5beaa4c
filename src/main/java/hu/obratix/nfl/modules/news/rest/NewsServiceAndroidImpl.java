/*
 * Serves news from several channels through a local cache. When the network is available and the
 * last sync is older than the configured expiry, it fetches from the server, replaces every stored
 * RssNews row with the fresh list and records the sync time. Otherwise it answers from the stored
 * rows.
 */
package hu.obratix.nfl.modules.news.rest;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.LocalDbSequenceGenerator;
import hu.obratix.modules.news.dao.RssNewsDao;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.modules.news.db.RssNews;
import hu.obratix.modules.news.rest.NewsServiceAndroid;
import hu.obratix.news.vo.RssMessageVo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NewsServiceAndroidImpl extends NewsServiceAndroid {

	@Override
	protected List<RssMessageVo> listRssMessageFromMoreChannels(List<Long> body) throws SQLException {
		NewsPrefs prefs = new NewsPrefs();
		// The preference is in minutes and is multiplied by 60 for syncOlderThan, so 30 minutes
		// becomes 1800.
		int cacheExpiringMinutes = prefs.getCacheExpiringMinutes(this);
		List<RssMessageVo> list = null;
		// refresh the local cache from the server only when online and the cache has expired
		if (checkNetwork(false) && prefs.syncOlderThan(this, cacheExpiringMinutes * 60)) {
				list = rmNewsService.listRssMessageFromMoreChannels(body);
				Dao<RssNews, Long> daoImpl = localDb.getDaoImpl(RssNews.class);
				List<RssNews> queryForAll = daoImpl.queryForAll();
				// All old rows are deleted before the new list is inserted, so the cache holds
				// only the latest server reply.
				int dc = daoImpl.delete(queryForAll);
				System.out.println(dc);
				for (RssMessageVo vo : list) {
					// Each item gets a new local id before it is stored, replacing any id it came
					// with.
					vo.setId(LocalDbSequenceGenerator.getNextLongValue(this));
					RssNews ent = RssNewsDao.fromVO(localDb, vo);
					daoImpl.create(ent);
				}
				prefs.updateLastSyncTime(this);
		} else {
			list = getNewsFromCache();
		}

		return list;

	}

	public List<RssMessageVo> getNewsFromCache() throws SQLException {
		Dao<RssNews, Long> daoImpl = localDb.getDaoImpl(RssNews.class);
		List<RssNews> queryForAll = null;
		// When online but the cache has not expired, every cached row is returned; when offline,
		// only rows with highlighted set to true are returned.
		if (checkNetwork(false)) {
			queryForAll = daoImpl.queryForAll();
		} else {
			queryForAll = daoImpl.queryForEq("highlighted", true);
		}

		List<RssMessageVo> cached = new ArrayList<RssMessageVo>();
		for (RssNews ent : queryForAll) {
			RssMessageVo vo = RssNewsDao.toRssNewsVo(localDb, ent);
			cached.add(vo);
		}
		return cached;
	}

}
