// Stand-in for the old Facebook SDK's com.facebook.android.FacebookService (not served, nor found in the tree under
// another name): the Facebook stand-in for a Service, which only makes Graph requests with a stored token.
package com.facebook.android;

import android.app.Service;

public class FacebookService extends Facebook<Service> {

	public FacebookService(String appId) {
		super(appId);
	}
}
