package hu.obratix.modules.user_news.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "my news" lists the reports read through the report REST (all of them: no category) and offers an e-mail. */
@RunWith(RobolectricTestRunner.class)
public class UserNewsTest {

	@Test
	public void myNewsListsReportsAndOffersEmail() throws Exception {
		Activity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_en_hirem));
		Activity news = CitizencardRun.nextActivity(home);
		assertTrue(news instanceof UserNewsListView);
		String texts = CitizencardRun.texts(news);
		assertTrue(texts, texts.contains("Nem működik a jelzőlámpa.") && texts.contains("Gazdátlan kutya a park bejáratánál."));

		news.findViewById(R.id.layoutEmail).performClick();
		Intent mail = shadowOf(news).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("reports@municipal.example", mail.getData().getSchemeSpecificPart());
	}
}
