package hu.obratix.modules.news.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;
import hu.obratix.modules.institution.db.IUserSpecificData;

import java.io.Serializable;
import java.util.Date;

/**
 * A news item kept in the user database: the news cache of the Citizen card app and the saved
 * (favourite) news of the NFL app.
 */
@DatabaseTable(tableName = "RssNews")
public class RssNews implements IsomBean<Long>, Serializable, IUserSpecificData {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private String title;
	@DatabaseField
	private String description;
	@DatabaseField
	private String link;
	@DatabaseField
	private String author;
	@DatabaseField
	private String guid;
	@DatabaseField
	private String channel;
	@DatabaseField
	private Date pubDate;
	/**
	 * Only highlighted items are listed from the cache when there is no network.
	 */
	@DatabaseField
	private Boolean highlighted;
	@DatabaseField
	private String imageUrl;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public Date getPubDate() {
		return pubDate;
	}
	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}
	public Boolean getHighlighted() {
		return highlighted;
	}
	public void setHighlighted(Boolean highlighted) {
		this.highlighted = highlighted;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
