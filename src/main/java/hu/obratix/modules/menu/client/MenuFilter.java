package hu.obratix.modules.menu.client;

import hu.obratix.android.view.list.Filter;

/**
 * Filter of the menu list, read from the local database: the submenus of parentMenuId, or every
 * menu when a url is set (search mode).
 */
public class MenuFilter implements Filter {
	private static final long serialVersionUID = 1L;

	private String title;
	private Long parentMenuId;
	private String url;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public Long getParentMenuId() {
		return parentMenuId;
	}

	public void setParentMenuId(Long parentMenuId) {
		this.parentMenuId = parentMenuId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
