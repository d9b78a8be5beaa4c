// Stand-in for the old Facebook SDK's com.facebook.android.FacebookFragmented (not served, nor found in the tree under
// another name): the Facebook stand-in signing in from a support Fragment.
package com.facebook.android;

import android.support.v4.app.Fragment;

public class FacebookFragmented extends Facebook<Fragment> {

	public FacebookFragmented(String appId) {
		super(appId);
	}
}
