package hu.obratix.modules.document.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the document list: the contents of the directory with the parent id are read from the
 * server.
 */
public class DocumentFilter implements AsyncFilter {
	private static final long serialVersionUID = 1L;

	private String title;
	private Long parent;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public Long getParent() {
		return parent;
	}

	public void setParent(Long parent) {
		this.parent = parent;
	}
}
