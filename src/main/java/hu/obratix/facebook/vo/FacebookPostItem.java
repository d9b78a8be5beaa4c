package hu.obratix.facebook.vo;

import hu.obratix.core.intf.ListItem;

import java.util.List;

/**
 * A post of a Facebook page feed with its likes and comments; date is epoch milliseconds.
 */
public class FacebookPostItem implements ListItem {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String title;
	private String description;
	private String imageUrl;
	private String link;
	private String author;
	private Long date;
	private List<FacebookPerson> likes;
	private List<FacebookCommentVO> comments;

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The title names the post in lists.
	 */
	@Override
	public String getName() {
		return title;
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

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Long getDate() {
		return date;
	}

	public void setDate(Long date) {
		this.date = date;
	}

	public void setLikes(List<FacebookPerson> likes) {
		this.likes = likes;
	}

	public List<FacebookCommentVO> getComments() {
		return comments;
	}

	public void setComments(List<FacebookCommentVO> comments) {
		this.comments = comments;
	}
}
