package hu.obratix.modules.parking.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The synced map layers of category "parking" as zones on the map, listed by the info button. */
@RunWith(RobolectricTestRunner.class)
public class ParkingZonesViewTest {

	@Test
	public void parkingZonesFromMenuWithTheirInfo() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPlaces).performClick();
		Activity a = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(a, a.getString(R.string.menu_parkolas));
		a = CitizencardRun.nextActivity(a);
		CitizencardRun.clickMenuItem(a, a.getString(R.string.menu_parkolo_zonak));
		ParkingZonesView zones = (ParkingZonesView) CitizencardRun.nextActivity(a);

		zones.getWindow().getDecorView().findViewWithTag("action_custom").performClick();
		String info = CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(info, info.contains("Belváros, 400 Ft/óra, H-P 8-18 (A zóna)") && info.contains("Külső zóna, 200 Ft/óra (B zóna)"));
		// a bike path is not a parking zone, and zone C was deleted on the server
		assertFalse(info, info.contains("Kerékpárút") || info.contains("C zóna"));
	}
}
