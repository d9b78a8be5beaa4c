package hu.obratix.modules.news.client;

import static hu.miriria.citizencard.CitizencardRun.clickMenuItem;
import static hu.miriria.citizencard.CitizencardRun.nextActivity;
import static hu.miriria.citizencard.CitizencardRun.settle;
import static hu.miriria.citizencard.CitizencardRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.view.TitleBarFragmentWithButtons;
import hu.obratix.android.view.fragment.BaseFragment.FragmentEvent;
import hu.obratix.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The news of the configured channel, an article, archiving it to "my news", removing it, refreshing. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

	@Test
	public void newsArticleArchivedToMyNewsRemovedAndRefreshed() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		settle();
		Activity publicLife = nextActivity(home);
		clickMenuItem(publicLife, home.getString(R.string.menu_hirek_list));
		FragmentActivity list = (FragmentActivity) nextActivity(publicLife);
		assertTrue(texts(list).contains("Lakossági fórum a parkolásról\n"));
		assertFalse("another channel", texts(list).contains("Győzött a DVSC"));

		clickMenuItem(list, "Megújul a Piac utca");
		Activity article = nextActivity(list);
		assertTrue(texts(article).contains("Megújul a Piac utca\n"));
		String server = new ObratixPrefs().getHttpServerUrl(list);
		assertEquals("http://" + server + "/rest/resources/document/getHtml?documentId=21",
				shadowOf((WebView) article.findViewById(R.id.newsWebText)).getLastLoadedUrl());
		shadowOf(article).clickMenuItem(995);
		settle();
		assertEquals(article.getString(R.string.msg_news_archived), ShadowToast.getTextOfLatestToast());

		shadowOf(article).clickMenuItem(993);
		settle();
		assertEquals("shared on Facebook", "getHtml?documentId=21",
				CitizencardRun.standIn().getWallPosts().get(0).get("link"));

		favourites(list);
		assertTrue(texts(list).contains("Megújul a Piac utca\n"));
		assertFalse(texts(list).contains("Lakossági fórum a parkolásról"));
		ListView rows = (ListView) list.findViewById(R.id.main_list);
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		favourites(list);
		favourites(list);
		assertFalse("removed on the server", texts(list).contains("Megújul a Piac utca"));

		favourites(list);
		long lastSync = PreferenceManager.getDefaultSharedPreferences(list).getLong("news.LAST_SYNC", 0);
		Thread.sleep(5);
		shadowOf(list).clickMenuItem(999);
		settle();
		assertTrue("read again from the server", PreferenceManager.getDefaultSharedPreferences(list).getLong("news.LAST_SYNC", 0) > lastSync);
		assertTrue(texts(list).contains("Megújul a Piac utca\n"));
	}

	/** The title bar's favourite button: the list of my news, or back to the channel's news. */
	private static void favourites(FragmentActivity list) throws Exception {
		((TitleBarFragmentWithButtons) list.getSupportFragmentManager().findFragmentById(R.id.title_bar))
				.getButton(FragmentEvent.action_favorite).performClick();
		settle();
	}
}
