package hu.obratix.modules.complain.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the complaint list: the complaints of one category are read from the server, or all
 * of them when the category code is null.
 */
public class ComplainFilter implements AsyncFilter {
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

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
}
