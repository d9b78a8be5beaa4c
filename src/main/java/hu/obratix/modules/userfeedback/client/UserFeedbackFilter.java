package hu.obratix.modules.userfeedback.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the list of the feedback sent from this device; the list is read from the server.
 */
public class UserFeedbackFilter implements AsyncFilter {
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
