package hu.obratix.serversync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.util.CommonAndroidMethods;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start syncs places, map layers and the card logo from the server; the sync menu item
 * brings later changes, and stops with a warning once the server no longer supports this version.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceAndroidTest {

	@Test
	public void startSyncThenSyncMenuItemAndVersionCheck() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		assertTrue(CommonAndroidMethods.getImageDocumentFile(home, ImageSize.CARD_MARKER, 1001L).exists());
		// the map layers' sync time moved on from the asset database's snapshot
		assertTrue(new MapLayerDbCachePrefs().getLastSyncTime(home) > 1388534400000L);
		home.findViewById(R.id.footerBtnPlaces).performClick();
		Activity menu = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(menu, menu.getString(R.string.menu_vendeglatas_szallodak));
		menu = CitizencardRun.nextActivity(menu);
		CitizencardRun.clickMenuItem(menu, menu.getString(R.string.menu_vendeglatas));
		menu = CitizencardRun.nextActivity(menu);

		// the restaurant is renamed on the server after the first sync
		Map<String, Object> place = institution(6);
		place.put("name", "Aranykorona Vendéglő");
		((Map<String, Object>) place.get("poi")).put("lastModTime", System.currentTimeMillis());
		syncFromMenu(menu);
		CitizencardRun.clickMenuItem(menu, menu.getString(R.string.menu_etterem));
		assertTrue(CitizencardRun.texts(CitizencardRun.nextActivity(menu)).contains("Aranykorona Vendéglő"));
		// then it is deleted on the server: it leaves its list, and the places pager still opens
		place.put("deleted", true);
		((Map<String, Object>) place.get("poi")).put("lastModTime", System.currentTimeMillis() + 1);
		syncFromMenu(menu);
		CitizencardRun.clickMenuItem(menu, menu.getString(R.string.menu_etterem));
		assertFalse(CitizencardRun.texts(CitizencardRun.nextActivity(menu)).contains("Aranykorona"));
		home.findViewById(R.id.footerBtnPlaces).performClick();
		CitizencardRun.nextActivity(home);

		((List<?>) CitizencardRun.standIn().data("supportedModelNumbers")).clear();
		syncFromMenu(menu);
		assertFalse(ObratixHttpStatus.isCompatibleWithServer());
		assertTrue(CitizencardRun.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
				.contains(menu.getString(R.string.ServerError_error_version_check)));
	}

	/** Opens the screen's options menu and taps its sync item. */
	private static void syncFromMenu(Activity screen) throws Exception {
		Menu options = new RoboMenu(screen);
		screen.onCreateOptionsMenu(options);
		screen.onPrepareOptionsMenu(options);
		assertEquals(screen.getString(R.string.action_sync), options.findItem(GeneralFragmentScreen.SYNC_MENU_ID).getTitle());
		screen.onOptionsItemSelected(options.findItem(GeneralFragmentScreen.SYNC_MENU_ID));
		CitizencardRun.settle();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> institution(long id) {
		for (Map<String, Object> i : (List<Map<String, Object>>) CitizencardRun.standIn().data("institutions")) {
			if (((Number) i.get("id")).longValue() == id) {
				return i;
			}
		}
		throw new AssertionError(id);
	}
}
