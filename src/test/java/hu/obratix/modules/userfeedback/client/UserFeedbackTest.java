package hu.obratix.modules.userfeedback.client;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Feedback to the developer (menu item 998) and on a missing place (999); my feedback. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackTest {

	/** Writes the text and sends it; true when the sent notice came and closed the screen. */
	private static boolean send(Activity feedback, String text) throws Exception {
		((EditText) feedback.findViewById(R.id.feedbackText)).setText(text);
		feedback.findViewById(R.id.btnSendFeedback).performClick();
		CitizencardRun.settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		return feedback.isFinishing();
	}

	@Test
	public void feedbackToDeveloperThenInMyFeedbackList() throws Exception {
		Activity home = CitizencardRun.startApp();
		shadowOf(home).clickMenuItem(998);
		Activity feedback = CitizencardRun.nextActivity(home);
		assertTrue(CitizencardRun.texts(feedback).contains(home.getString(R.string.preferences_reportDetails)));

		// an empty text is refused before anything is sent
		feedback.findViewById(R.id.btnSendFeedback).performClick();
		assertNotNull(((EditText) feedback.findViewById(R.id.feedbackText)).getError());
		assertNull(shadowOf(feedback).getNextStartedService());
		assertTrue(send(feedback, "A térkép lassan tölt be."));

		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_feedbacks));
		String mine = CitizencardRun.texts(CitizencardRun.nextActivity(home));
		assertTrue(mine, mine.contains("A térkép lassan tölt be.") && !mine.contains("Kérek sötét témát."));
	}

	@Test
	public void missingPlaceFromAPlaceList() throws Exception {
		Activity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPlaces).performClick();
		home = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_latnivalo));
		Activity group = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(group, home.getString(R.string.menu_muzeum));
		Activity places = CitizencardRun.nextActivity(group);
		shadowOf(places).clickMenuItem(999);
		Activity feedback = CitizencardRun.nextActivity(places);
		String texts = CitizencardRun.texts(feedback);
		assertTrue(texts, texts.contains(home.getString(R.string.txt_feedback_missing_first_text))
				&& texts.contains(home.getString(R.string.menu_muzeum)));
		assertTrue(send(feedback, "Hiányzik a Déri Múzeum."));
	}
}
