/*
 * Sends and receives BroadcastEvent objects through the app-local LocalBroadcastManager. The
 * sender and the receiver filter both build the action as the package name plus
 * ".BROADCAST_INTENT", so only receivers added through register() see events from sendBroadcast().
 * On receipt, isProjectBroadcast() checks the action and getProjectBroadcastCommand() takes the
 * event back out of the extra.
 */
package hu.obratix.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastHelper {
		
		private static final String BROADCAST_INTENT_FILTER = "BROADCAST_INTENT";
		private static final String BROADCAST_COMMAND = "BROADCAST_COMMAND";
		
		/**
		 * Returns the manager so the caller can later unregister the same receiver.
		 */
		public static LocalBroadcastManager register(Context context, BroadcastReceiver bReceiver) {
			LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(context);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(context.getPackageName()+"."+BROADCAST_INTENT_FILTER);
			bManager.registerReceiver(bReceiver, intentFilter);
			return bManager;
		}
		
		public static void sendBroadcast(Context context, BroadcastEvent extra) {
			Intent intent = new Intent(context.getPackageName()+"."+BROADCAST_INTENT_FILTER);
			intent.putExtra(BROADCAST_COMMAND, extra);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
		
		public static boolean isProjectBroadcast(Context context, Intent intent) {
			return intent.getAction().equals(context.getPackageName()+"."+BROADCAST_INTENT_FILTER);
		}
		
		/**
		 * Returns null when the intent carries no such extra.
		 */
		public static BroadcastEvent getProjectBroadcastCommand(Intent intent) {
			return (BroadcastEvent) intent.getSerializableExtra(BROADCAST_COMMAND);
		}
}
