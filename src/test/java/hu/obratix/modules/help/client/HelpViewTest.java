package hu.obratix.modules.help.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The options menu's help opens the help page, at the part of the screen it was asked from. */
@RunWith(RobolectricTestRunner.class)
public class HelpViewTest {

	@Test
	public void helpOpensTheIndexAtTheAskingScreensPart() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		shadowOf(home).clickMenuItem(R.id.mi_info);
		HelpView help = (HelpView) CitizencardRun.nextActivity(home);
		WebView web = (WebView) help.findViewById(R.id.helpWebView);
		assertEquals("file:///android_asset/help/index.html", shadowOf(web).getLastLoadedUrl());

		home.getWindow().getDecorView().findViewWithTag("action_search").performClick();
		Activity searchScreen = CitizencardRun.nextActivity(home);
		shadowOf(searchScreen).clickMenuItem(R.id.mi_info);
		help = (HelpView) CitizencardRun.nextActivity(searchScreen);
		web = (WebView) help.findViewById(R.id.helpWebView);
		shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/help/index.html");
		assertEquals("file:///android_asset/help/index.html#search", shadowOf(web).getLastLoadedUrl());
		String page = new Scanner(help.getAssets().open("help/index.html"), "UTF-8").useDelimiter("\\A").next();
		assertTrue(page.contains("id=\"search\""));
	}
}
