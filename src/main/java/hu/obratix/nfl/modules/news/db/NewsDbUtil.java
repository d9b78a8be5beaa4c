/*
 * Finds the locally stored RssNews row for a list item, by primary key when the item has an id and
 * by matching title and link otherwise, and treats finding one as meaning the item is a favourite.
 */
package hu.obratix.nfl.modules.news.db;

import com.j256.ormlite.stmt.QueryBuilder;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.news.db.RssNews;
import hu.obratix.news.vo.RssMessageListItemVo;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class NewsDbUtil {

	public static boolean isFavourite(ILocalDb localDb, RssMessageListItemVo vo) throws SQLException {
		RssNews ent = getNewsByVO(localDb, vo);
		return ent != null;
	}

	public static RssNews getNewsByVO(ILocalDb localDb, RssMessageListItemVo vo) throws SQLException {
		RssNews ent = null;
		// Items without an id are matched on exact title and link, and the first matching row wins
		// when several share them; no match leaves the result null.
		if (vo.getId() != null) {
			ent = (RssNews) localDb.getDaoImpl(RssNews.class).queryForId(vo.getId());
		} else {
			QueryBuilder<RssNews, Long> newsBuilder = localDb.getDaoImpl(RssNews.class).queryBuilder();
			Date pubDate = new Date(vo.getPubDate());
			newsBuilder.where().eq("title", vo.getTitle()).and().eq("link", vo.getLink());
			List<RssNews> query = newsBuilder.query();
			if (query != null && !query.isEmpty()) {
				ent = query.get(0);
			}

		}
		return ent;
	}

}
