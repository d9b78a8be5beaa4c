/*
 * Login screen with the app's own menu. After the base menu is prepared, it removes the info,
 * feedback, login and registration items and adds a messages item and a favourite-news item.
 * Messages opens the message list. Favourite news opens the favourite news list with a one-element
 * category id list as an extra. Any other item goes to the base class.
 */
package hu.obratix.nfl.modules.user.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import hu.obratix.modules.userprofile.client.LoginView;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.news.client.NFLFavoriteNewsListView;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NFLLoginView extends LoginView {
    /**
     * Menu ids offset from Menu.NONE; the registration screen uses the same two values for its
     * matching items.
     */
    private static final int MESSAGES = Menu.NONE + 990;

    private static final int FAVOURITE_NEWS = Menu.NONE + 991;

    @Override
    public void onCreateImpl(final Bundle savedInstanceState)
	    throws Throwable {
	super.onCreateImpl(savedInstanceState);
	overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
	// Returns true for the two items handled here; otherwise it returns the base class's answer.
	boolean ret = true;
	if (item.getItemId() == MESSAGES) {
	    final Intent intent = new Intent(this, NFLMessagesListView.class);
	    startActivity(intent);
	} else if (item.getItemId() == FAVOURITE_NEWS) {
	    final Intent intent = new Intent(this, NFLFavoriteNewsListView.class);
	    final List<Long> ids = new ArrayList<Long>();
	    ids.add(Long.valueOf(2006596L));
	    // The list is cast to Serializable so that putExtra accepts it.
	    intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST",
		    (Serializable) ids);
	    startActivity(intent);
	} else {
	    ret = super.onOptionsItemSelected(item);
	}
	return ret;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
	// The base preparation runs first, so the removals below act on the items it added.
	super.onPrepareOptionsMenu(menu);

	menu.removeItem(R.id.mi_info);
	// drop the user menu items added by the base view
	menu.removeItem(FEEDBACK_MENU_DEVELOPER_ID);
	menu.removeItem(LOGIN);
	menu.removeItem(REGISTRATION);
	// Both new items use the same order value, Menu.NONE + 1.
	menu.add(Menu.NONE, MESSAGES, Menu.NONE + 1, getString(R.string.menu_uzenetek)).setIcon(
		R.drawable.icon_uzenetek);
	menu.add(Menu.NONE, FAVOURITE_NEWS, Menu.NONE + 1,
		getString(R.string.menu_hirek_kedvencek)).setIcon(R.drawable.menu_favorite);
	return true;
    }
}
