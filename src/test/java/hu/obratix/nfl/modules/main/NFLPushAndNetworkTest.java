package hu.obratix.nfl.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.modules.message.db.MsgPrefs;
import hu.obratix.nfl.NflRun;
import hu.obratix.nfl.R;
import hu.obratix.nfl.localdb.DatabaseUpdateHelper;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;
import hu.obratix.serversync.SyncServiceAndroid;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Pushes record their time, urgent ones notify to the messages list; the options menu's and the settings' sync items sync; going online syncs a never-synced database through. */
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
	@SuppressWarnings("unchecked")
	public void goingOnlineSyncsOnlyANeverSyncedDatabase() throws Exception {
		Activity news = NflRun.startAfterTeams();
		online(news);
		assertNull(shadowOf(news.getApplication()).peekNextStartedService());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(news);
		long assetTime = prefs.getLong("db_cache.LAST_SYNC", 0);
		NflRun.menu(news, GeneralFragmentScreen.SYNC_MENU_ID);
		long synced = prefs.getLong("db_cache.LAST_SYNC", 0);
		assertTrue("the options menu's sync saves the server's changes", synced > assetTime);
		// a place changed on the server later comes with the settings' sync item
		((Map<String, Object>) ((List<Map<String, Object>>) NflRun.standIn().data("institutions")).get(0).get("poi")).put("lastModTime", System.currentTimeMillis());
		Activity settings = NflRun.menu(news, R.id.mi_settings);
		ListView items = (ListView) settings.findViewById(android.R.id.list);
		items.setSelection(items.getCount() - 1);
		NflRun.settle();
		NflRun.click(settings, news.getString(R.string.title_last_sync_time));
		assertTrue(prefs.getLong("db_cache.LAST_SYNC", 0) > synced);
		synced = prefs.getLong("db_cache.LAST_SYNC", 0);

		prefs.edit().putBoolean("db_cache.DATABASE_INITED", false).commit();
		online(news);
		assertEquals(SyncServiceAndroid.class.getName(), shadowOf(news.getApplication()).peekNextStartedService().getComponent().getClassName());
		NflRun.settle();
		assertTrue(prefs.getBoolean("db_cache.DATABASE_INITED", false));
		assertTrue(prefs.getLong("db_cache.LAST_SYNC", 0) > synced);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseUpdateHelper.getDatabaseName(news), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(8, DatabaseUtils.queryNumEntries(db, "Institution"));
		assertEquals(3, DatabaseUtils.queryNumEntries(db, "MapLayer"));
		db.close();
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
