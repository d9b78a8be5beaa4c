/*
 * Returns RSS news for several channels and keeps a local ORMLite table as a cache of the server's
 * list. When checkNetwork(false) passes and syncOlderThan reports the last sync as older than the
 * expiry setting, the server list replaces every cached row and the sync time is stamped.
 * Otherwise getNewsFromCache reads the rows back: all of them, or only highlighted ones, depending
 * on a second network check.
 */
package hu.obratix.citizencard.modules.news.rest;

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

public class NewsServiceAndroidImpl extends NewsServiceAndroid  {
	
	@Override
	protected List<RssMessageVo> listRssMessageFromMoreChannels(List<Long> newssource) throws SQLException {
		NewsPrefs newsPrefs = new NewsPrefs();
		// This is multiplied by 60 below, so a setting of 30 passes 1800 to syncOlderThan.
		int ce=newsPrefs.getCacheExpiringMinutes(this);
		 
		
		List<RssMessageVo> newsList;
		// if the cache has expired and the network is available, refresh the cache from the server
		if(checkNetwork(false)&&newsPrefs.syncOlderThan(this, ce*60)) {
			newsList=rmNewsService.listRssMessageFromMoreChannels(newssource);
			
			Dao<RssNews, Long> daoNews=localDb.getDaoImpl(RssNews.class);
			List<RssNews> lista=daoNews.queryForAll();
			 int i =daoNews.delete(lista);
			 System.out.println(i);
			for(RssMessageVo vo:newsList) {
				// Each item gets a fresh id from the local sequence before conversion, and the
				// returned list carries these same local ids.
				vo.setId(LocalDbSequenceGenerator.getNextLongValue(this));
				RssNews ent=RssNewsDao.fromVO(localDb, vo);
				daoNews.create(ent);
			}
			// The sync time is stamped only after every row is created, so an SQLException from
			// create leaves the older sync time in place.
			newsPrefs.updateLastSyncTime(this);
		} else {
			// This branch runs when the network check fails or the cache has not yet expired.
			newsList=getNewsFromCache();
		}
		
		return newsList;
	}
	
	
	
	// helyi, lokális adatbázisból visszaadja a hírek listáját
	public List<RssMessageVo> getNewsFromCache() 
			throws SQLException
	{
		Dao<RssNews, Long> daoImpl=localDb.getDaoImpl(RssNews.class);
		List<RssNews> newsListEnt;
		 
		
		if (checkNetwork(false)){ 
			newsListEnt=daoImpl.queryForAll();
		
		} else { // no network, only the highlighted news from cache
		 
			newsListEnt=daoImpl.queryForEq("highlighted", true);
		}

		List<RssMessageVo> newsList=new ArrayList<RssMessageVo>();
		for(RssNews ent :newsListEnt ){
			RssMessageVo vo=RssNewsDao.toRssNewsVo(localDb, ent);
			newsList.add(vo);
		}


		return newsList;
	}
	
}
