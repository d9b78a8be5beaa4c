/*
 * Poll details screen that gates voting behind the vote window, a confirmation, a public poll or
 * login, and a nickname. When login or nickname is missing, doVote stores the chosen option in
 * triedPosition and opens the bound login or nickname screen. checkIfRestartNeeded later sends
 * that option through the presenter and resets it to -1. It also replaces two menu items with
 * messages and favourite news entries, and opens the policy page in a local web view.
 */
package hu.obratix.nfl.modules.poll.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.modules.menu.enumertaion.FunctionMenuType;
import hu.obratix.modules.poll.client.PollDetailsActivity;
import hu.obratix.modules.userprofile.client.IAddNickNameView;
import hu.obratix.modules.userprofile.client.ILoginView;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.news.client.NFLFavoriteNewsListView;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;
import hu.obratix.nfl.modules.team.client.NFLGeneralWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import roboguice.RoboGuice;

public class NFLPollDetailsActivity extends PollDetailsActivity {

	
	
	/**
	 * Ids of the two added menu items; onPrepareOptionsMenu creates the items with them and
	 * onOptionsItemSelected matches on them.
	 */
	private static final int MESSAGES = 990; 
	private static final int FAVOURITE_NEWS = 991;
	
	private NFLPrefs prefs = new NFLPrefs();
	
	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		
		super.onCreateImpl(savedInstanceState);
		
		//Az animáció beállítása
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}
	

	/**
	 * Runs when the screen returns. A pending vote is sent when logged in with a nickname. If the
	 * stored user email changed and a nickname exists, true is returned. Otherwise the current
	 * email is recorded.
	 */
	@Override
	public boolean checkIfRestartNeeded() {
		String tmp = loginPrefs.getActualUserEmail(this);

		// Without both login and a non-empty nickname, triedPosition stays set and the vote is
		// retried on the next return.
		if (triedPosition != -1 && loginPrefs.isUserLoggedIn(this) && !prefs.getNickName(this).equals("")) {
			presenter.updatePollOption(triedPosition, model.getPoll().getOptions().get(triedPosition).getId());
			triedPosition = -1;
		}

		// Example: recorded user A, current user B and a nickname give true, and actualUser stays
		// A; when actualUser is null, the current email is simply recorded.
		if (actualUser != null && !actualUser.equals(tmp) && !prefs.getNickName(this).equals("")) {
			return true;
		} else {
			actualUser = tmp;
		}

		return false;
	}
	
	
	@Override
	protected void doVote(final int position) {

		// now is the current instant in epoch milliseconds; voting is open only strictly between
		// voteStart and voteDeadline.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("CET"));
		long now = calendar.getTime().getTime();
		
		if (model.getPoll().getVoteStart() < now  && model.getPoll().getVoteDeadline() > now) {
			showDecision(R.string.msg_poll_vote_sure, new ICallback() {

				@Override
				public void callback() {
					
					// && binds before ||, so this means the poll is public or the user is logged
					// in; a null isPublic counts as not public.
					if (model.getPoll().getIsPublic() != null && model.getPoll().getIsPublic() || loginPrefs.isUserLoggedIn(NFLPollDetailsActivity.this)) {
						
						if (prefs.getNickName(NFLPollDetailsActivity.this).equals("")) {
							DialogUtil.showConfirmWarningNotification(NFLPollDetailsActivity.this, R.string.need_nick_name_title, R.string.need_nick_name_to_poll, R.string.btn_add_nick_name, -1, new ICallback() {
								
								@Override
								public void callback() {
									
									// Kept so that checkIfRestartNeeded can send this option once
									// the nickname has been added.
									triedPosition = position;
									@SuppressWarnings("unchecked")
									Class<? extends Activity> clazz = (Class<? extends Activity>) RoboGuice.getInjector(NFLPollDetailsActivity.this).getInstance(IAddNickNameView.class).getClass();
									Intent intent = new Intent(NFLPollDetailsActivity.this, clazz);
									startActivity(intent);
								
								}
							}, null);
						} else {
							presenter.updatePollOption(position, model.getPoll().getOptions().get(position).getId());
						}

						
					} else {
						DialogUtil.showConfirmWarningNotification(NFLPollDetailsActivity.this, R.string.need_login_title, R.string.need_login_to_poll, R.string.btn_login, -1, new ICallback() {
							
							@Override
							public void callback() {
								// Same pending-vote handoff as the nickname path, here through the
								// screen bound to ILoginView.
								triedPosition = position;
								@SuppressWarnings("unchecked")
								Class<? extends Activity> clazz = (Class<? extends Activity>) RoboGuice.getInjector(NFLPollDetailsActivity.this).getInstance(ILoginView.class).getClass();
								Intent intent = new Intent(NFLPollDetailsActivity.this, clazz);
								startActivity(intent);
							}
						}, null);
					}
					
				}
			});
			
		} else if (model.getPoll().getVoteStart() > now) {
			// When now equals voteStart or voteDeadline exactly, no branch matches and no message
			// is shown.
			showNotification(R.string.msg_poll_vote_not_in_time);
		} else if (model.getPoll().getVoteDeadline() < now) {
			showNotification(R.string.msg_poll_vote_not_after_time);
		}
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
    		// A one-element category id list is passed to the favourite news list as its filter.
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
		
		
		
		// The inherited menu is built first, so items can be removed from it and added to it.
		super.onPrepareOptionsMenu(menu);
		
		
		//Felesleges menüpontok eltávolítása
		menu.removeItem(R.id.mi_info);
		menu.removeItem(GeneralFragmentScreen.FEEDBACK_MENU_DEVELOPER_ID);
		
		
		//Új menüpontok a megfelelő ikonokkal ellátva

		menu.add(0, MESSAGES, 1, getString(R.string.menu_uzenetek)).setIcon(R.drawable.icon_uzenetek);
		menu.add(0, FAVOURITE_NEWS, 1, getString(R.string.menu_hirek_kedvencek)).setIcon(R.drawable.menu_favorite);
		
		return true;
	}

	@Override
	protected void policyClick() {
		// The policy file name and the screen title both come from string resources.
		Intent intent = new Intent(this, NFLGeneralWebView.class);
		intent.putExtra("file_from", FunctionMenuType.WEB_VIEW_LOCAL_ASSET.name());
		intent.putExtra("html_file_name", getResources().getString(R.string.poll_prize_game_policy_url));
	    intent.putExtra("title_resource_id", getResources().getString(R.string.poll_game_rule));
	    startActivity(intent);
	}
	
	
	
}
