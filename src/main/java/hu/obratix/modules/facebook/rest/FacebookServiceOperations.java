/*
 * Client-side entry that starts FacebookServiceAndroidImpl with a getPageFeed Intent carrying the
 * callback; the action string must match the one FacebookServiceAndroid.handleIntent checks.
 */
package hu.obratix.modules.facebook.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.facebook.vo.FacebookPostItem;

import java.util.List;

public class FacebookServiceOperations extends AndroidOperations {
	public FacebookServiceOperations(Context context) {
		super(context, FacebookServiceAndroidImpl.class);
    }
	
	public void getPageFeed(DefaultCallback<List<FacebookPostItem>> callback) {
		Intent intent = createIntent("getPageFeed",callback);
		startService(intent);
    }
}
