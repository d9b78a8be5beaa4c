/*
 * Hosts the message list screen and restarts it when the logged-in user changes, remembering the
 * last seen user email in actualUser.
 */
package hu.obratix.modules.message.client;

import android.view.MenuItem;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;
import hu.obratix.modules.userprofile.db.LoginPrefs;

public class MessageListView extends GeneralFragmentScreen{

	private String actualUser;
	
	public MessageListView() {
		super(R.layout.message_list_screen);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
    	boolean ret = super.onOptionsItemSelected(item);
    	if(item.getItemId()==LOGOUT){
    		// Restart the screen when the logged-in user has changed
    		LoginPrefs loginPrefs = new LoginPrefs();
    		String tmp = loginPrefs.getActualUserEmail(this);
    		if(actualUser!=null && !actualUser.equals(tmp)){
    			doRestartActivity();
    		}
    	}
		return ret;
	}
	
	@Override public boolean checkIfRestartNeeded() {
    	boolean ret;
		LoginPrefs loginPrefs = new LoginPrefs();
		String tmp = loginPrefs.getActualUserEmail(this);
		// A null actualUser means no user was recorded yet, so the first check stores the current
		// email and defers to the base class; a later check that finds a different email forces a
		// restart.
		if(actualUser!=null && !actualUser.equals(tmp)){
			ret = true;
		}
		else{
			this.actualUser = tmp;
			ret = super.checkIfRestartNeeded();
		}
    	return ret;
	}
}
