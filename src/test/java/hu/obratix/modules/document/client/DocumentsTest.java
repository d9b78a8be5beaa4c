package hu.obratix.modules.document.client;

import static hu.miriria.citizencard.CitizencardRun.clickMenuItem;
import static hu.miriria.citizencard.CitizencardRun.nextActivity;
import static hu.miriria.citizencard.CitizencardRun.settle;
import static hu.miriria.citizencard.CitizencardRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.obratix.base.R;
import hu.obratix.modules.webview.client.GeneralWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The regulations folder tree from the home menu. A document of the root folder opens its details first; in a
 * sub-folder (details hidden) a document opens at once, downloaded into the viewer of its format.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

	@Test
	public void regulationsFolderTreeOpensFilesInTheirViewers() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		settle();
		Activity publicLife = nextActivity(home);
		clickMenuItem(publicLife, home.getString(R.string.menu_onkormanyzat));
		Activity council = nextActivity(publicLife);
		clickMenuItem(council, home.getString(R.string.menu_rendeletek));
		Activity root = nextActivity(council);
		assertTrue(texts(root), texts(root).contains("Rendeletek>\n2013\n2014\nA helyi adókról\n"));

		clickMenuItem(root, "A helyi adókról");
		Activity details = nextActivity(root);
		assertTrue(texts(details).contains("Hatályos szöveg\n"));
		withText(details.getWindow().getDecorView(), "Megnyitás").performClick();
		Intent viewer = opened(details);
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("1. § A rendelet hatálya a város közigazgatási területére terjed ki.", content(viewer.getData()));

		clickMenuItem(root, "2013");
		Activity folder = nextActivity(root);
		assertTrue(texts(folder), texts(folder).contains("Rendeletek>2013>\nA közterület-használatról\n"));
		clickMenuItem(folder, "A közterület-használatról");
		Intent html = opened(folder);
		assertEquals(GeneralWebView.class.getName(), html.getComponent().getClassName());
		assertTrue(content(Uri.parse(html.getStringExtra("html_file_name"))).contains("2. § Engedély szükséges."));
	}

	/** Waits for the download task and returns the viewer intent that it started. */
	private static Intent opened(Activity from) throws Exception {
		Intent intent = null;
		for (int i = 0; i < 100 && intent == null; i++) {
			Thread.sleep(50);
			settle();
			intent = shadowOf(from).getNextStartedActivity();
		}
		return intent;
	}

	private static View withText(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = withText(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String content(Uri file) throws Exception {
		return new String(Files.readAllBytes(new File(file.getPath()).toPath()), StandardCharsets.UTF_8);
	}
}
