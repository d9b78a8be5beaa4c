package hu.obratix.modules.card.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the card template list. Asynchronous: the presenter reads all templates from the server.
 */
public class CardTemplateFilter implements AsyncFilter {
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
