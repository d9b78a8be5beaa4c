package hu.miriria.citizencard.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.obratix.serversync.SyncServiceAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Coming online starts the first sync while the database has never been synced; otherwise nothing. */
@RunWith(RobolectricTestRunner.class)
public class CitizenNetworkReceiverTest {

	@Test
	public void goingOnlineSyncsOnlyAnUninitedDatabase() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		connectivity(home, true);
		assertNull(shadowOf(home.getApplication()).peekNextStartedService());

		android.preference.PreferenceManager.getDefaultSharedPreferences(home).edit()
				.putBoolean("db_cache.DATABASE_INITED", false).commit();
		connectivity(home, false);
		assertNull(shadowOf(home.getApplication()).peekNextStartedService());
		connectivity(home, true);
		Intent sync = shadowOf(home.getApplication()).getNextStartedService();
		assertEquals(SyncServiceAndroid.class.getName(), sync.getComponent().getClassName());
	}

	private static void connectivity(Context c, boolean available) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
				available, NetworkInfo.State.CONNECTED);
		c.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(c.getPackageName()).putExtra("networkInfo", info));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
