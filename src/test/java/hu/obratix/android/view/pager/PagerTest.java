package hu.obratix.android.view.pager;

import static hu.miriria.citizencard.CitizencardRun.nextActivity;
import static hu.miriria.citizencard.CitizencardRun.settle;
import static hu.miriria.citizencard.CitizencardRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.obratix.base.R;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.db.Institution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import roboguice.RoboGuice;

/**
 * The home menu's swipe pager shows the items of the menu sub mode (events, places, news); tapping a page opens
 * the full-screen pager at that item.
 */
@RunWith(RobolectricTestRunner.class)
public class PagerTest {

	@Test
	public void homePagerFollowsTheSubModeAndOpensTheFullPager() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		assertEquals("active events", " / 4", text(home, R.id.fullSizeText));
		assertEquals("1", text(home, R.id.counterText));
		page(home, "Modern magyar festészet").performClick();
		Activity full = nextActivity(home);
		assertTrue(full instanceof FullPagerView);
		assertEquals("1", text(full, R.id.counterText));
		assertTrue(texts(full).contains("Modern magyar festészet\nMODEM\n"));
		ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
		pager.setCurrentItem(1);
		settle();
		page(home, "Virágkarnevál koncert").performClick();
		full = nextActivity(home);
		assertEquals("2", text(full, R.id.counterText));
		assertTrue(texts(full).contains("Virágkarnevál koncert\nNagytemplom előtti tér\n"));
		assertTrue("the details page", texts(full).contains("http://viragkarneval.example\n"));

		Activity places = subMode(home, R.id.footerBtnPlaces);
		long all = RoboGuice.getInjector(places).getInstance(ILocalDb.class).getDaoImpl(Institution.class).countOf();
		assertEquals("all places", " / " + all, text(places, R.id.fullSizeText));
		assertTrue(texts(places).contains("Polgármesteri Hivatal\n"));

		Activity news = subMode(places, R.id.footerBtnPublicLife);
		assertEquals("news of the channel", " / 2", text(news, R.id.fullSizeText));
		page(news, "Lakossági fórum a parkolásról").performClick();
		full = nextActivity(news);
		assertEquals("2", text(full, R.id.counterText));
		assertTrue(texts(full).contains("Csütörtökön 17 órától a városházán.\n"));
	}

	private static Activity subMode(Activity home, int button) throws Exception {
		home.findViewById(button).performClick();
		settle();
		return nextActivity(home);
	}

	private static String text(Activity a, int id) {
		return ((android.widget.TextView) a.findViewById(id)).getText().toString();
	}

	/** The pager page (its gallery scroll view) showing the text. */
	private static View page(Activity a, String text) {
		ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (texts(pager.getChildAt(i)).contains(text + "\n")) {
				return pager.getChildAt(i).findViewById(R.id.galleryScrollView);
			}
		}
		throw new AssertionError("no page '" + text + "' in:\n" + texts(pager));
	}
}
