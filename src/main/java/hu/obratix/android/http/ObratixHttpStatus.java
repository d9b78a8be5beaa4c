package hu.obratix.android.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;

/**
 * Static network and server-compatibility state for the app. The connectivity checks ask
 * ConnectivityManager about the active network. Compatibility has three states, where null means
 * not yet known and counts as compatible. It survives activity recreation through saveState and
 * restoreState, and changes to it send the EVENT_NETWORK_STATUS broadcast.
 */
public class ObratixHttpStatus {

	private static Boolean isCompatibleWithServer = null;

	public static boolean checkNetworkConnected(final Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// True while a connection is up or being set up; no active network gives false.
		return activeNetwork != null ? activeNetwork.isConnectedOrConnecting()
				: false;
	}

	public static boolean checkNetworkAvailable(final Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// Checks only whether the network is available, not connected, so it can be true while
		// isOfflineMode is also true.
		return activeNetwork != null ? activeNetwork.isAvailable() : false;
	}

	/**
	 * @param context
	 * @return true if the network is offline
	 */
	public static boolean isOfflineMode(final Context context) {
		return !checkNetworkConnected(context);
	}

	public static boolean isCompatibleWithServer() {
		// An unknown state counts as compatible, so only an explicit false reports a mismatch.
		return isCompatibleWithServer == null || isCompatibleWithServer;
	}

	public static void setCompatibleWithServer(final Context context,
			final boolean isCompatibleWithServer) {
		ObratixHttpStatus.isCompatibleWithServer = isCompatibleWithServer;
		// Notifies listeners so they can re-read the new state.
		BroadcastHelper.sendBroadcast(context, new BroadcastEvent(
				"EVENT_NETWORK_STATUS", null));
	}

	public static void setNetworkConnectinonChanged(final Context context) {
		BroadcastHelper.sendBroadcast(context, new BroadcastEvent(
				"EVENT_NETWORK_STATUS", null));
	}

	public static void saveState(final Bundle outState) {
		// Only a known value is saved, so an unknown state stays unknown after restore.
		if (outState != null && isCompatibleWithServer != null) {
			outState.putBoolean("HTTP_VERSION_CHECK", isCompatibleWithServer);
		}
	}

	public static void restoreState(final Bundle outState) {
		// A value already set in this process wins over the saved one.
		if (outState != null && isCompatibleWithServer == null
				&& outState.containsKey("HTTP_VERSION_CHECK")) {
			isCompatibleWithServer = outState.getBoolean("HTTP_VERSION_CHECK");
		}
	}

	public static void init(final Context context) {
		setNetworkConnectinonChanged(context);
	}
}
