package hu.miriria.citizencard.modules.game.client;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.modules.alert.client.AlertListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C35: the public life menu's game and alerts items open the game screen and the alert list. */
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
	}
}
