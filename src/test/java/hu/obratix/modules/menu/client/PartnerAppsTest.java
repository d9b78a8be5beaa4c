package hu.obratix.modules.menu.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.modules.webview.client.GeneralWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Partner app items start the app, or offer its store page when it is missing; web items open the web view. */
@RunWith(RobolectricTestRunner.class)
public class PartnerAppsTest {

	@Test
	public void partnerAppOrItsStorePageAndOuterUrlInWebView() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_tv_radio_mozi));
		Activity tv = CitizencardRun.nextActivity(home);

		CitizencardRun.clickMenuItem(tv, tv.getString(R.string.menu_mozi));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		Intent store = shadowOf(tv).getNextStartedActivity();
		assertEquals("market://details?id=hu.sanomamedia.mozi24", store.getDataString());

		ComponentName app = new ComponentName("hu.sanomamedia.mozi24", "hu.sanomamedia.mozi24.Main");
		shadowOf(tv.getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(tv.getPackageManager()).addIntentFilterForActivity(app, filter());
		CitizencardRun.clickMenuItem(tv, tv.getString(R.string.menu_mozimusor));
		assertEquals(app, shadowOf(tv).getNextStartedActivity().getComponent());

		home.findViewById(R.id.footerBtnPlaces).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_kozlekedes));
		Activity transport = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(transport, transport.getString(R.string.menu_airport));
		GeneralWebView web = (GeneralWebView) CitizencardRun.nextActivity(transport);
		assertEquals("http://www.debrecenairport.com/", shadowOf((WebView) web.findViewById(R.id.helpWebView)).getLastLoadedUrl());
		assertEquals(web.getString(R.string.menu_airport_schedule), web.getTitle());
	}

	private static IntentFilter filter() {
		IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
		f.addCategory(Intent.CATEGORY_LAUNCHER);
		f.addCategory(Intent.CATEGORY_DEFAULT);
		return f;
	}
}
