package hu.miriria.citizencard.modules.game.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.miriria.citizencard.android.db.LocalDbTest;
import hu.obratix.base.enumeration.ItemVisibility;
import hu.obratix.modules.alert.client.AlertListActivity;
import hu.obratix.modules.institution.db.InstitutionUserPref;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The public life menu's game and alerts items open the game screen and the alert list; the list shows the
 * server's alerts near the places saved as favourite, each issued after the newest one fetched before.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailsViewTest {

	@Test
	public void publicLifeMenuOpensGameAndAlerts() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_jatek));
		Activity game = CitizencardRun.nextActivity(home);
		assertTrue(game instanceof GameDetailsView);
		assertTrue(CitizencardRun.texts(game).contains(game.getString(R.string.title_game)));

		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_riasztas));
		Activity alerts = CitizencardRun.nextActivity(home);
		assertTrue(alerts instanceof AlertListActivity);
		assertTrue(CitizencardRun.texts(alerts).contains("Riasztások"));
		assertTrue(CitizencardRun.texts(alerts).contains(home.getString(R.string.list_empty)));

		// the Polgármesteri Hivatal saved as favourite
		InstitutionUserPref pref = new InstitutionUserPref();
		pref.setId(77L);
		pref.setInstitution(1L);
		pref.setVisibility(ItemVisibility.FAVORITE);
		LocalDbTest.localDb(home).getDaoImpl(InstitutionUserPref.class).create(pref);
		String texts = alertTexts(home);
		assertTrue(texts, texts.contains("Csőtörés a Piac utcán") && texts.contains("Áramszünet a Kossuth utcában"));
		assertFalse(texts, texts.contains("Derék utcában") || texts.contains("Szolnokon"));

		// added on the server later: a new alert shows, one issued before the newest fetched one does not
		List<Map<String, Object>> onServer = (List<Map<String, Object>>) CitizencardRun.standIn().data("alerts");
		long now = System.currentTimeMillis();
		onServer.add(Map.of("id", 5, "subject", "Útlezárás a Piac utcán", "alertDate", now, "latitude", 47.5316, "longitude", 21.6244));
		onServer.add(Map.of("id", 6, "subject", "Régi riasztás", "alertDate", now - 86400000L, "latitude", 47.5316, "longitude", 21.6244));
		texts = alertTexts(home);
		assertTrue(texts, texts.contains("Útlezárás a Piac utcán") && texts.contains("Csőtörés a Piac utcán"));
		assertFalse(texts, texts.contains("Régi riasztás"));
	}

	private static String alertTexts(MainActivity home) throws Exception {
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_riasztas));
		return CitizencardRun.texts(CitizencardRun.nextActivity(home));
	}
}
