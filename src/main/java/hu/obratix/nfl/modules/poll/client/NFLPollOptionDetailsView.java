/*
 * Poll option detail screen that plays the slide transition on creation and swaps the info and
 * developer feedback menu items for messages and favourite news entries. onPrepareOptionsMenu
 * creates the two items with the MESSAGES and FAVOURITE_NEWS ids. onOptionsItemSelected opens the
 * matching list and passes any other id to the inherited handler.
 */
package hu.obratix.nfl.modules.poll.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.modules.poll.polloption.client.PollOptionDetailView;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.news.client.NFLFavoriteNewsListView;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A pult részletype az opció oldala
 * 
 *
 */
public class NFLPollOptionDetailsView extends PollOptionDetailView {
	
	
	//Azonosítók a menüpontokhoz
	private static final int MESSAGES = 990; 
	private static final int FAVOURITE_NEWS = 991;
	
	
	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		// The inherited setup runs first; overridePendingTransition then sets the enter and exit
		// animations for the move into this screen.
		super.onCreateImpl(savedInstanceState);
		
		
		//Az animáció beállítása
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}
	
	//Az üzenetek és kedvenc hírek menüpont
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean resp = true;

		if (item.getItemId() == MESSAGES) {
			Intent intent = new Intent(this, NFLMessagesListView.class);
    		startActivity(intent);
    	} else if (item.getItemId() == FAVOURITE_NEWS) {
    		Intent intent = new Intent(this, NFLFavoriteNewsListView.class);
    		List<Long> ids = new ArrayList<Long>();
    		// The favourite news list gets a one-element id list as its category filter, cast to
    		// Serializable for the extra.
    		ids.add((long) 2006596);
    		intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST", (Serializable)ids);
			startActivity(intent);
    	} else {
    		resp = super.onOptionsItemSelected(item);
    	}

		return resp;

	}

	// ---------------------------------
	// Menu
	// ---------------------------------

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		
		super.onPrepareOptionsMenu(menu);

		// Felesleges menüpontok eltávolítása
		menu.removeItem(R.id.mi_info);
		menu.removeItem(GeneralFragmentScreen.FEEDBACK_MENU_DEVELOPER_ID);
		
		
		//Új menüpontok a megfelelő ikonokkal ellátva
		menu.add(0, MESSAGES, 1, getString(R.string.menu_uzenetek)).setIcon(R.drawable.icon_uzenetek);
		menu.add(0, FAVOURITE_NEWS, 1, getString(R.string.menu_hirek_kedvencek)).setIcon(R.drawable.menu_favorite);
		

		// Returning true lets the menu be displayed.
		return true;
	}

	

	
}
