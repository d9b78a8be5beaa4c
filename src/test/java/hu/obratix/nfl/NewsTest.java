package hu.obratix.nfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.nfl.modules.NFLFullPagerView;
import hu.obratix.nfl.modules.menu.NFLMenuMode;
import hu.obratix.nfl.modules.news.client.NFLFavoriteNewsListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/**
 * News by mode, the article pager with favourites, the favourite news list; against the stand-in's 64 team
 * news (two a team) and 2 blog posts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest {

	/**
	 * All news come in pages of 60, loaded on scrolling; the footer switches to the user's teams' news and the blog,
	 * whose item opens in the pager.
	 */
	@Test
	public void footerSwitchesModeAndListLoadsNextPage() throws Exception {
		Activity news = NflRun.startAfterTeams("Atlanta Falcons", "Buffalo Bills");
		ListView list = (ListView) news.findViewById(R.id.main_list);
		assertEquals(64, list.getCount());
		assertNull(list.getItemAtPosition(60));
		// a row not loaded yet is drawn as an empty row
		View placeholder = list.getAdapter().getView(60, null, list);
		assertEquals("", ((TextView) placeholder.findViewById(R.id.headline)).getText().toString());
		scroll(list, 35);
		scroll(list, 63);
		assertEquals("Washington Redskins sign a new quarterback", ((RssMessageListItemVo) list.getItemAtPosition(63)).getTitle());

		Activity team = NflRun.click(news, R.id.footerBtnTeam);
		assertEquals(NFLMenuMode.TEAM, new NFLPrefs().getMenuMode(team));
		assertFalse(team.findViewById(R.id.footerBtnTeam).isEnabled());
		assertEquals("[Atlanta Falcons, Atlanta Falcons, Buffalo Bills, Buffalo Bills]", channels(team));
		Activity blog = NflRun.click(team, R.id.footerBtnBlog);
		assertEquals("[NFL Blog, NFL Blog]", channels(blog));
		// the pager pages through news in every mode
		assertTrue(NflRun.texts(NflRun.click(blog, "Power ranking, week 1")).contains("2\n / 2"));
	}

	/** The pager opens at the tapped item; saving it turns its menu to removal, and the saved item is in the favourites. */
	@Test
	public void pagerSavesFavouritesThatTheFavouriteListShows() throws Exception {
		Activity news = NflRun.startAfterTeams();
		Activity pager = NflRun.click(news, "Atlanta Falcons win a close game at home");
		assertEquals(NFLFullPagerView.class, pager.getClass());
		assertTrue(NflRun.texts(pager).contains("3\n / 64"));
		assertTrue(hasMenuItem(pager, 101));
		NflRun.menu(pager, 101);
		assertTrue(hasMenuItem(pager, 100));

		Activity favourites = NflRun.menu(news, 991);
		assertEquals(NFLFavoriteNewsListView.class, favourites.getClass());
		assertEquals("[Atlanta Falcons]", channels(favourites));
		ListView list = (ListView) favourites.findViewById(R.id.main_list);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		NflRun.confirm();
		assertEquals(0, list.getCount());
		assertTrue(hasMenuItem(pager, 101));
	}

	/** Swiped to an item past the loaded page, the pager shows it empty, without the save menu, until it arrives. */
	@Test
	public void pagerSwipesToAnItemNotLoadedYet() throws Exception {
		Activity news = NflRun.startAfterTeams();
		scroll((ListView) news.findViewById(R.id.main_list), 20);
		Activity pager = NflRun.click(news, "Detroit Lions win a close game at home");
		assertTrue(NflRun.texts(pager).contains("21\n / 64"));
		((ViewPager) pager.findViewById(R.id.viewpager)).setCurrentItem(60, false);
		assertFalse(hasMenuItem(pager, 101));
		NflRun.settle();
		assertTrue(hasMenuItem(pager, 101));
	}

	private static void scroll(ListView list, int position) throws Exception {
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		NflRun.settle();
	}

	private static String channels(Activity a) {
		ListView list = (ListView) a.findViewById(R.id.main_list);
		List<String> ret = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			ret.add(((RssMessageListItemVo) list.getItemAtPosition(i)).getChannel());
		}
		return ret.toString();
	}

	private static boolean hasMenuItem(Activity a, int id) {
		Menu menu = new RoboMenu(a);
		a.onPrepareOptionsMenu(menu);
		return menu.findItem(id) != null;
	}
}
