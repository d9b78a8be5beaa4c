package hu.obratix.modules.facebook.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fan page item signs in to Facebook, lists the page's posts for a fan of the page; a post shows its comments. */
@RunWith(RobolectricTestRunner.class)
public class FanPageTest {

	@Test
	@SuppressWarnings("unchecked")
	public void fanPageListsThePostsAndAPostItsComments() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_fan_feed));
		Activity feed = CitizencardRun.nextActivity(home);
		assertTrue(feed instanceof FacebookPostListView);
		String posts = CitizencardRun.texts(feed);
		// the page's feed is read only for a fan of the page
		assertFalse(posts, posts.contains("Holnap lomtalanítás a belvárosban."));
		for (Map<String, Object> user : (List<Map<String, Object>>) CitizencardRun.standIn().data("users")) {
			if ("FACEBOOK".equals(user.get("accountType"))) user.put("likes", new ArrayList<Object>(List.of("100000000000001")));
		}
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_fan_feed));
		feed = CitizencardRun.nextActivity(home);
		posts = CitizencardRun.texts(feed);
		assertTrue(posts, posts.contains("Holnap lomtalanítás a belvárosban."));

		CitizencardRun.clickMenuItem(feed, "Elkezdődött a Virágkarnevál!");
		Activity post = CitizencardRun.nextActivity(feed);
		String comments = CitizencardRun.texts(post);
		assertTrue(comments, comments.contains("Nagy Béla") && comments.contains("Ott leszünk!"));
	}
}
