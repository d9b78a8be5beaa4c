package hu.obratix.news.vo;

import hu.obratix.core.intf.ListItem;

/**
 * A news item as a list row; the list shows and searches it by its title.
 */
public class RssMessageListItemVo extends RssMessageVo implements ListItem {

	private static final long serialVersionUID = 1L;

	@Override
	public String getName() {
		return getTitle();
	}
}
