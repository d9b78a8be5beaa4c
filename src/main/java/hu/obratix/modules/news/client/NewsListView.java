/*
 * Screen hosting the news list, built from the news_list_screen layout; it adds no behaviour of
 * its own.
 */
package hu.obratix.modules.news.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class NewsListView extends GeneralFragmentScreen implements INewsListView {

	public NewsListView() {
		super(R.layout.news_list_screen);
	}
}
