/*
 * Extends the main activity with two options-menu entries, messages and favourite news.
 * onPrepareOptionsMenu lets the parent build its menu, removes two of its items, then adds the two
 * entries; onOptionsItemSelected opens the matching list screen and passes any other item to the
 * parent.
 */
package hu.obratix.nfl.modules.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.main.MainActivity;
import hu.obratix.nfl.modules.news.client.NFLFavoriteNewsListView;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NFLMainActivity extends MainActivity {

	/**
	 * Menu item ids for the two added entries, matched against getItemId in onOptionsItemSelected.
	 */
	private static final int MESSAGES = 990;
	private static final int FAVOURITE_NEWS = 991;

	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		super.onCreateImpl(savedInstanceState);
	}

	@Override
	public void onResumeImpl() {
		super.onResumeImpl();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == MESSAGES) {
			Intent intent = new Intent(NFLMainActivity.this,
					NFLMessagesListView.class);
			startActivity(intent);
		} else if (item.getItemId() == FAVOURITE_NEWS) {
			Intent intent = new Intent(NFLMainActivity.this,
					NFLFavoriteNewsListView.class);
			// The favourite news list gets a single-element category id list under the filter
			// extra key; the cast picks the Serializable overload of putExtra.
			List<Long> ids = new ArrayList<Long>();
			ids.add(2006596L);
			intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST",
					(Serializable) ids);
			startActivity(intent);
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The parent runs first so the items it adds exist before they are removed below.
		super.onPrepareOptionsMenu(menu);

		menu.removeItem(R.id.mi_info);
		menu.removeItem(998);

		// uzenetek
		menu.add(0, MESSAGES, 1, getString(R.string.menu_uzenetek)).setIcon(
				R.drawable.icon_uzenetek);
		// kedvenc hirek
		menu.add(0, FAVOURITE_NEWS, 1,
				getString(R.string.menu_hirek_kedvencek)).setIcon(
				R.drawable.menu_favorite);
		// Returning true makes the menu visible.
		return true;
	}
}
