// Stand-in for the old Facebook SDK's com.facebook.android.FacebookActivity (not served, nor found in the tree under
// another name): the Facebook stand-in signing in from an Activity.
package com.facebook.android;

import android.app.Activity;

public class FacebookActivity extends Facebook<Activity> {

	public FacebookActivity(String appId) {
		super(appId);
	}
}
