package hu.obratix.nfl.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import hu.obratix.modules.message.db.MsgPrefs;
import hu.obratix.nfl.NflRun;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;
import hu.obratix.serversync.SyncServiceAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** N9: pushes record their time, urgent ones notify to the messages list; N17: going online syncs a never-synced database. */
@RunWith(RobolectricTestRunner.class)
public class NFLPushAndNetworkTest {

	@Test
	public void urgentPushNotifiesTheMessagesList() throws Exception {
		Activity news = NflRun.startAfterTeams();
		NotificationManager nm = (NotificationManager) news.getSystemService(Context.NOTIFICATION_SERVICE);
		push(news, "Weekly news", "NORMAL");
		assertNotNull(new MsgPrefs().getLastGcmTime(news));
		assertNull(shadowOf(nm).getNotification(2));

		push(news, "Game moved to Sunday", "URGENT");
		Notification n = shadowOf(nm).getNotification(2);
		assertEquals("Game moved to Sunday", shadowOf(n).getContentTitle());
		assertEquals(NFLMessagesListView.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void goingOnlineSyncsOnlyANeverSyncedDatabase() throws Exception {
		Activity news = NflRun.startAfterTeams();
		online(news);
		assertNull(shadowOf(news.getApplication()).peekNextStartedService());
		PreferenceManager.getDefaultSharedPreferences(news).edit().putBoolean("db_cache.DATABASE_INITED", false).commit();
		online(news);
		assertEquals(SyncServiceAndroid.class.getName(), shadowOf(news.getApplication()).peekNextStartedService().getComponent().getClassName());
	}

	/** A GCM message as the stand-in GCM hands it to the app's push service. */
	private static void push(Context c, String header, String priority) throws Exception {
		c.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(c.getPackageName()).putExtra("messageHeader", header)
				.putExtra("messageBody", "See the messages.").putExtra("messagePriority", priority).putExtra("id", "7"));
		NflRun.settle();
	}

	private static void online(Context c) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED);
		c.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(c.getPackageName()).putExtra("networkInfo", info));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
