package hu.obratix.nfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import hu.obratix.nfl.modules.menu.NFLMainActivity;
import hu.obratix.nfl.modules.news.client.NFLNewsListView;
import hu.obratix.nfl.modules.poll.client.NFLPollListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The main menu, reached from the title bar's logo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMenuTest {

	@Test
	public void logoOpensFourTileMenu() throws Exception {
		Activity home = NflRun.click(NflRun.startAfterTeams(), R.id.appHeaderLogo);
		assertEquals(NFLMainActivity.class, home.getClass());
		assertTrue(NflRun.texts(home).contains("Összes hír\nCsapataim hírei\nBlog\nJáték\n"));

		Activity team = NflRun.click(home, "Csapataim hírei");
		assertEquals(NFLNewsListView.class, team.getClass());
		assertEquals(Arrays.asList(2006594L), team.getIntent().getSerializableExtra("ItemsListView_FILTER_CATEGORY_ID_LIST"));
		assertEquals(NFLPollListView.class, NflRun.click(home, "Játék").getClass());
	}
}
