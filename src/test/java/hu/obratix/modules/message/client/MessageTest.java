package hu.obratix.modules.message.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.R;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages of the device and the signed-in user, reading one and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	@Test
	public void readAndDeleteAMessage() throws Exception {
		new LoginPrefs().storeManualCredentials("anna@example.org", "anna123", true, true, RuntimeEnvironment.getApplication());
		Activity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_uzenetek));
		Activity list = CitizencardRun.nextActivity(home);
		String texts = CitizencardRun.texts(list);
		assertTrue(texts, texts.contains("Sikeres regisztráció") && texts.contains("Lomtalanítás"));

		CitizencardRun.clickMenuItem(list, "Vízszünet");
		Activity read = CitizencardRun.nextActivity(list);
		texts = CitizencardRun.texts(read);
		assertTrue(texts, read instanceof IReadMessageView && texts.contains("Vízmű") && texts.contains("Holnap 8-12 óráig"));
		assertEquals(View.VISIBLE, read.findViewById(R.id.recommend_link).getVisibility());
		// help asked here opens at the read screen's part of the help page
		shadowOf(read).clickMenuItem(R.id.mi_info);
		WebView help = (WebView) CitizencardRun.nextActivity(read).findViewById(R.id.helpWebView);
		shadowOf(help).getWebViewClient().onPageFinished(help, "file:///android_asset/help/index.html");
		assertEquals("file:///android_asset/help/index.html#msg_read", shadowOf(help).getLastLoadedUrl());
		read.findViewById(R.id.btn_delete).performClick();
		CitizencardRun.settle();

		shadowOf(list).clickMenuItem(999);
		CitizencardRun.settle();
		texts = CitizencardRun.texts(list);
		assertFalse(texts, texts.contains("Vízszünet"));
		assertTrue(texts, texts.contains("Lomtalanítás"));
	}
}
