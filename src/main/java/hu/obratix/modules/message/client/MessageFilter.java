package hu.obratix.modules.message.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the list of the device's messages; the list is read from the server.
 */
public class MessageFilter implements AsyncFilter {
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
