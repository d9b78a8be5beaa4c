/*
 * Main poll list screen that adds messages and favourite news menu items and turns the back button
 * into a confirmed exit. Confirming the exit closes the screen and wipes both the stored login
 * credentials and the HTTP client's credentials, so leaving here also logs the user out.
 */
package hu.obratix.nfl.modules.poll.client;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import hu.obratix.android.view.ICallback;
import hu.obratix.modules.poll.client.PollListView;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.news.client.NFLFavoriteNewsListView;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A pult főoldala
 * 
 *
 */
public class NFLPollListView extends PollListView {

	
	//Azonosítók a menüpontokhoz
	private static final int MESSAGES = 990; 
	/**
	 * Together with MESSAGES, these are the ids the added menu items are created with and matched
	 * on.
	 */
	private static final int FAVOURITE_NEWS = 991;
	
	
	
	
	
	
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
    		// One fixed category id is sent as the favourite news filter list.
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
		// The developer feedback item is removed by the inherited constant id.
		menu.removeItem(FEEDBACK_MENU_DEVELOPER_ID);
		
		
		//Új menüpontok a megfelelő ikonokkal ellátva
		menu.add(0, MESSAGES, 1, getString(R.string.menu_uzenetek)).setIcon(R.drawable.icon_uzenetek);
		menu.add(0, FAVOURITE_NEWS, 1, getString(R.string.menu_hirek_kedvencek)).setIcon(R.drawable.menu_favorite);
		

		return true;
	}
	
	@Override
	public void onBackPressed() {
		// Back never leaves directly; only the confirm callback in exit() closes the screen.
		exit();
	}
	
	private void exit() {

		showDecision(R.string.msg_exit_confirm, new ICallback() {
			
			@Override
			public void callback() {
				// finish() only schedules the close, so the credential reset below still runs.
				finish();
				new LoginPrefs().resetCredentials(NFLPollListView.this);
				httpClient.clearCredentials();
			}
		});
	}
	
	

}
