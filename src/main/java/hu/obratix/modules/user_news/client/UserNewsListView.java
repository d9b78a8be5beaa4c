/*
 * Screen that hosts the user news list by inflating its layout resource.
 */
package hu.obratix.modules.user_news.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class UserNewsListView extends GeneralFragmentScreen {

	public UserNewsListView() {
		super(R.layout.user_news_list_screen);
	}

}
