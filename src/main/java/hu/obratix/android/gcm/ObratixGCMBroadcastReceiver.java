/*
 * Broadcast receiver for GCM intents that routes them to the service class named by
 * ApplicationModel, so an app can plug in its own AbstractGCMBaseIntentService subclass.
 */
package hu.obratix.android.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

import hu.obratix.android.ApplicationModel;

public class ObratixGCMBroadcastReceiver extends GCMBroadcastReceiver {

	@Override
	protected String getGCMIntentServiceClassName(final Context context) {
		return ApplicationModel.getGCMServiceClassName(context);
	}

}
