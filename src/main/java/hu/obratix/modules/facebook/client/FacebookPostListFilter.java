package hu.obratix.modules.facebook.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the Facebook page feed; the feed is read from the server.
 */
public class FacebookPostListFilter implements AsyncFilter {
	private static final long serialVersionUID = 1L;

	private String title;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}
}
