package hu.obratix.modules.facebook.client;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C22: the fan page item signs in to Facebook, lists the page's posts; a post shows its comments. */
@RunWith(RobolectricTestRunner.class)
public class FanPageTest {

	@Test
	public void fanPageListsThePostsAndAPostItsComments() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_fan_feed));
		Activity feed = CitizencardRun.nextActivity(home);
		assertTrue(feed instanceof FacebookPostListView);
		String posts = CitizencardRun.texts(feed);
		assertTrue(posts, posts.contains("Holnap lomtalanítás a belvárosban."));

		CitizencardRun.clickMenuItem(feed, "Elkezdődött a Virágkarnevál!");
		Activity post = CitizencardRun.nextActivity(feed);
		String comments = CitizencardRun.texts(post);
		assertTrue(comments, comments.contains("Nagy Béla") && comments.contains("Ott leszünk!"));
	}
}
