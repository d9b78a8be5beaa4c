package hu.obratix.modules.trafficinfo.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The current traffic info items and the detail of one. */
@RunWith(RobolectricTestRunner.class)
public class TrafficInfoTest {

	@Test
	public void currentItemsAndDetail() throws Exception {
		Activity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPlaces).performClick();
		home = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_kozlekedes));
		Activity group = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(group, home.getString(R.string.menu_kozlekedesi_infok));
		Activity list = CitizencardRun.nextActivity(group);
		String texts = CitizencardRun.texts(list);
		assertTrue(texts, texts.contains("Útlezárás a Piac utcán") && texts.contains("Nagyerdei körút"));
		assertFalse("ended items are not listed", texts.contains("Hatvan utca"));

		CitizencardRun.clickMenuItem(list, "Futóverseny miatt.");
		Activity details = CitizencardRun.nextActivity(list);
		texts = CitizencardRun.texts(details);
		assertTrue(texts, details instanceof TrafficInfoDetailsView && texts.contains("Terelés a Nagyerdőn")
				&& texts.contains("Nagyerdei körút") && texts.contains(" - "));
	}
}
