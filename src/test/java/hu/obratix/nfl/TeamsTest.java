package hu.obratix.nfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import hu.obratix.localdb.ILocalDb;
import hu.obratix.nfl.modules.menu.NFLMenuMode;
import hu.obratix.nfl.modules.news.client.NFLNewsListView;
import hu.obratix.nfl.modules.poll.client.NFLPollListView;
import hu.obratix.nfl.modules.team.db.Team;
import hu.obratix.nfl.modules.team.db.TeamDbUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import roboguice.RoboGuice;

/**
 * Favourite teams, and the app's way on from the splash once they are chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamsTest {

	/** The first run's choice is stored and leads to the news; a later choice from the settings changes only what differs. */
	@Test
	public void chosenTeamsAreTheUsersTeams() throws Exception {
		Activity news = NflRun.startAfterTeams("Atlanta Falcons", "Buffalo Bills");
		assertEquals(NFLNewsListView.class, news.getClass());
		assertEquals("[Atlanta Falcons, Buffalo Bills]", teams(news));

		Activity chooser = NflRun.click(NflRun.menu(news, R.id.mi_settings), "Válassza ki, mely csapatok híreit kéri");
		NflRun.click(chooser, "Atlanta Falcons");
		NflRun.click(chooser, "Arizona Cardinals");
		NflRun.click(chooser, R.id.okBtn);
		assertTrue(chooser.isFinishing());
		assertEquals("[Arizona Cardinals, Buffalo Bills]", teams(news));
	}

	/** Once teams are chosen the splash goes to the news, or to the polls in GAME mode. */
	@Test
	public void laterStartsGoToNewsOrPolls() throws Exception {
		Activity news = NflRun.startAfterTeams();
		assertEquals(NFLNewsListView.class, NflRun.start().getClass());
		new NFLPrefs().setMenuMode(news, NFLMenuMode.GAME);
		assertEquals(NFLPollListView.class, NflRun.start().getClass());
	}

	private static String teams(Activity a) throws Exception {
		List<String> names = new ArrayList<String>();
		for (Team t : TeamDbUtil.getFavouriteTeams(RoboGuice.getInjector(a).getInstance(ILocalDb.class))) {
			names.add(t.getName());
		}
		return names.toString();
	}
}
