/*
 * Converts news items between the locally stored RssNews entity, the RssMessageVo transfer object
 * and the RssMessageListItemVo list item by copying the same ten fields one by one. Only the
 * id-based fromVO touches the local database, loading the entity through the ORMLite DAO that
 * localDb hands out. Every other method is a plain in-memory copy. A typical path is a server
 * RssMessageVo turned into an entity by fromVO, read back with toRssNewsVo, and mapped to list
 * items for display.
 */
package hu.obratix.modules.news.dao;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.news.db.RssNews;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.news.vo.RssMessageVo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RssNewsDao {
	
	/**
	 * A null entity maps to a null id, so callers can pass optional references straight through.
	 */
	public static Long toLong(RssNews ent) {
		return ent == null ? null : ent.getId();
	}

	public static RssNews fromVO(ILocalDb localDb, Long id) throws SQLException {
		RssNews ent;
		if (id == null) {
			ent = null;
		}
		else {
			// The unchecked cast relies on getDaoImpl returning a DAO keyed by Long for RssNews.
			// ORMLite's queryForId returns null when no row has this id, so a null result means
			// either a null id or a missing row.
			Dao<RssNews, Long> dao = (Dao<RssNews, Long>) localDb.getDaoImpl(RssNews.class);
			ent = dao.queryForId(id);
		}
		return ent;
	}
	
	public static RssNews fromVO(ILocalDb localDb, RssMessageVo vo) throws SQLException {
		RssNews ent;
		if (vo == null) {
			ent = null;
		}
		else {
			ent = new RssNews();
			ent.setId(vo.getId());
			ent.setTitle(vo.getTitle());
			// A missing description falls back to the title, so the stored description is null
			// only when the title is null too.
			ent.setDescription(vo.getDescription() == null ? vo.getTitle() : vo.getDescription());
			ent.setLink(vo.getLink());
			ent.setAuthor(vo.getAuthor());
			ent.setGuid(vo.getGuid());
			ent.setChannel(vo.getChannel());
			// The VO carries the publication time as epoch milliseconds, for example 0 becomes
			// midnight on 1 January 1970 UTC.
			ent.setPubDate(new Date(vo.getPubDate()));
			ent.setHighlighted(vo.getHighlighted());
			ent.setImageUrl(vo.getImageUrl());
		}
		return ent;
	}

	/**
	 * Unlike fromVO there is no null check here: ent and its pubDate must both be non-null, or
	 * this throws a NullPointerException.
	 */
	public static RssMessageVo toRssNewsVo(ILocalDb localDb, RssNews ent) {
		RssMessageVo vo = new RssMessageVo();
		vo.setId(ent.getId());
		vo.setTitle(ent.getTitle());
		vo.setDescription(ent.getDescription());
		vo.setLink(ent.getLink());
		vo.setAuthor(ent.getAuthor());
		vo.setGuid(ent.getGuid());
		vo.setChannel(ent.getChannel());
		vo.setPubDate(ent.getPubDate().getTime());
		vo.setHighlighted(ent.getHighlighted());
		vo.setImageUrl(ent.getImageUrl());
		return vo;
	}
	
	/**
	 * The output keeps the input order with one item per element. An empty feed gives an empty
	 * list, and a null feed throws.
	 */
	public static List<RssMessageListItemVo> convertToRssMessageListItemVoList(List<RssMessageVo> newsFeed) {
		ArrayList<RssMessageListItemVo> newsVoList = new ArrayList<RssMessageListItemVo>();
		for (RssMessageVo newsVo : newsFeed) {
			newsVoList.add(convertItemToRssMessageListItem(newsVo));
		}
		return newsVoList;
	}

	public static RssMessageListItemVo convertItemToRssMessageListItem(RssMessageVo newsVo) {
		RssMessageListItemVo itemVo = new RssMessageListItemVo();
		itemVo.setAuthor(newsVo.getAuthor());
		itemVo.setChannel(newsVo.getChannel());
		itemVo.setDescription(newsVo.getDescription());
		itemVo.setGuid(newsVo.getGuid());
		itemVo.setHighlighted(newsVo.getHighlighted());
		itemVo.setId(newsVo.getId());
		itemVo.setImageUrl(newsVo.getImageUrl());
		itemVo.setLink(newsVo.getLink());
		itemVo.setPubDate(newsVo.getPubDate());
		itemVo.setTitle(newsVo.getTitle());
		return itemVo;		
	}

	/**
	 * Exact inverse of convertItemToRssMessageListItem over the same ten fields, so a round trip
	 * keeps every value.
	 */
	public static RssMessageVo convertItemToRssMessageVo(RssMessageListItemVo item) {
		RssMessageVo rssVo = new RssMessageVo();
		rssVo.setAuthor(item.getAuthor());
		rssVo.setChannel(item.getChannel());
		rssVo.setDescription(item.getDescription());
		rssVo.setGuid(item.getGuid());
		rssVo.setHighlighted(item.getHighlighted());
		rssVo.setId(item.getId());
		rssVo.setImageUrl(item.getImageUrl());
		rssVo.setLink(item.getLink());
		rssVo.setPubDate(item.getPubDate());
		rssVo.setTitle(item.getTitle());
		return rssVo;
	}
}
