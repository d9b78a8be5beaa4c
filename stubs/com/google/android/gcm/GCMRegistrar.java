// Stand-in for the GCM client library's com.google.android.gcm.GCMRegistrar (not served). There is no Google
// service: register() makes a registration id itself ("standin-<senders>-<random UUID>") and hands it back the way
// GCM does, as a com.google.android.c2dm.intent.REGISTRATION broadcast (extra "registration_id") to the app's own
// package, which its GCMBroadcastReceiver passes to its GCMBaseIntentService. State is kept in the shared
// preferences "com.google.android.gcm".
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class GCMRegistrar {
	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}

	/**
	 * The stand-in device always supports GCM.
	 */
	public static void checkDevice(Context context) {
	}

	/**
	 * Throws when no receiver of the app takes the registration broadcast, as the answer could never arrive.
	 */
	public static void checkManifest(Context context) {
		Intent intent = new Intent(REGISTRATION).setPackage(context.getPackageName());
		if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
			throw new IllegalStateException("No receiver for " + REGISTRATION + " in " + context.getPackageName());
		}
	}

	public static String getRegistrationId(Context context) {
		return prefs(context).getString("regId", "");
	}

	static void setRegistrationId(Context context, String regId) {
		prefs(context).edit().putString("regId", regId).commit();
	}

	public static void register(Context context, String... senderIds) {
		String regId = "standin-" + TextUtils.join(",", senderIds) + "-" + UUID.randomUUID();
		context.sendBroadcast(new Intent(REGISTRATION).setPackage(context.getPackageName())
				.putExtra("registration_id", regId));
	}

	public static boolean isRegistered(Context context) {
		return getRegistrationId(context).length() > 0;
	}

	/**
	 * Forgets the registration id; no answer comes back.
	 */
	public static void unregister(Context context) {
		setRegistrationId(context, "");
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean("onServer", flag).commit();
	}
}
