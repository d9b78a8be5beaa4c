package hu.obratix.modules.institution.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.modules.poi.client.PlaceListOnMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The synced places of a menu category, by name or by distance, open now only, on a map. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionListTest {

	@Test
	public void restaurantsByDistanceOpenNowAndOnMap() throws Exception {
		Activity list = restaurants();
		// no location yet: by name
		assertOrder(list, "Aranykorona Étterem", "Bográcsos Csárda", "Csokonai Étterem");

		// standing at the city hall: the nearest first
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(47.5316);
		here.setLongitude(21.6244);
		shadowOf((LocationManager) list.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		CitizencardRun.settle();
		assertOrder(list, "Csokonai Étterem", "Bográcsos Csárda", "Aranykorona Étterem");

		// open now: the non-stop one stays, the one without business hours goes
		list.findViewById(R.id.open_filter).performClick();
		CitizencardRun.settle();
		String open = CitizencardRun.texts(list);
		assertTrue(open, open.contains("Aranykorona Étterem") && !open.contains("Bográcsos Csárda"));

		list.getWindow().getDecorView().findViewWithTag("action_map").performClick();
		PlaceListOnMapView map = (PlaceListOnMapView) CitizencardRun.nextActivity(list);
		String markers = CitizencardRun.texts(((ViewGroup) map.findViewById(R.id.mapview)).getChildAt(0));
		assertTrue(markers, markers.contains("Aranykorona Étterem") && !markers.contains("Bográcsos Csárda"));
	}

	/** Home, places footer, then the menu rows down to the restaurants. */
	static Activity restaurants() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPlaces).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		Activity a = home;
		for (int item : new int[] { R.string.menu_vendeglatas_szallodak, R.string.menu_vendeglatas, R.string.menu_etterem }) {
			CitizencardRun.clickMenuItem(a, a.getString(item));
			a = CitizencardRun.nextActivity(a);
		}
		return a;
	}

	private static void assertOrder(Activity list, String... names) {
		String texts = CitizencardRun.texts(list);
		int at = -1;
		for (String name : names) {
			int next = texts.indexOf(name);
			assertTrue(texts, next > at);
			at = next;
		}
	}
}
