/*
 * Activity hosting the Facebook post list layout. On creation it warns the user when the app is in
 * offline mode and is not allowed to run offline.
 */
package hu.obratix.modules.facebook.client;

import android.os.Bundle;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class FacebookPostListView extends GeneralFragmentScreen {

	public FacebookPostListView() {
		super(R.layout.facebook_post_list_screen);
	}
	
	/**
	 * Ellenõrzi, hogy a legutóbbi szerverkapcsolat lehetséges volt-e.
	 * @return
	 */
    private boolean checkServerAccess() {
    	boolean result = true;

    	// An incompatible server gets its own message; any other offline case gets the general
    	// offline message.
    	if (!getApplicationModel().CAN_RUNNING_OFFLINE() && ObratixHttpStatus.isOfflineMode(this)) {
    		if (!ObratixHttpStatus.isCompatibleWithServer()) {
    			showNotification(R.string.msg_server_compatibility_error);
    		} else {
    			showNotification(R.string.msg_offline_error);
    		}
    		
    		result = false;
    	}
    	return result;
    }
	
	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		super.onCreateImpl(savedInstanceState);

		if (!checkServerAccess()) return;
	}

}
