package hu.obratix.modules.user_news.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the user news list, read from the server like complaints; the category code stays
 * null, so all of them are asked for.
 */
public class UserNewsFilter implements AsyncFilter {
	private static final long serialVersionUID = 1L;

	private String title;
	private String categoryCode;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public String getCategoryCode() {
		return categoryCode;
	}
}
