package hu.obratix.modules.rating.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.R;
import hu.obratix.modules.poi.client.PoiDetailTest;
import hu.obratix.modules.poi.client.PoiDetailView;
import hu.obratix.modules.userprofile.client.LoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A place's ratings from the server; a guest is sent to log in, a user rates and sees the new average. */
@RunWith(RobolectricTestRunner.class)
public class RatingViewTest {

	@Test
	public void guestLogsInThenRatesTheMuseum() throws Exception {
		PoiDetailView detail = PoiDetailTest.museum();
		RatingView rating = open(detail);
		assertEquals("4.0", text(rating, R.id.txtRatingFull));
		assertEquals("1", text(rating, R.id.txtRatingsNum5));
		assertEquals("1", text(rating, R.id.txtRatingsNum3));
		assertEquals(View.GONE, rating.findViewById(R.id.layoutOwnRating).getVisibility());

		rating.findViewById(R.id.loginToRatingBtn).performClick();
		LoginView login = (LoginView) CitizencardRun.nextActivity(rating);
		((EditText) login.findViewById(R.id.loginTextEmail)).setText("anna@example.org");
		((EditText) login.findViewById(R.id.loginTextPassword)).setText("anna123");
		login.findViewById(R.id.loginButton).performClick();
		CitizencardRun.settle();
		assertTrue(login.isFinishing());

		rating = open(detail);
		((RatingBar) rating.findViewById(R.id.rtbRatingOwnStars)).setRating(5);
		rating.findViewById(R.id.sendOwnRatingBtn).performClick();
		CitizencardRun.settle();
		assertEquals("4.3333335", text(rating, R.id.txtRatingFull));
		assertEquals("2", text(rating, R.id.txtRatingsNum5));
	}

	private static RatingView open(PoiDetailView detail) throws Exception {
		detail.findViewById(R.id.layoutPoiRaiting).performClick();
		return (RatingView) CitizencardRun.nextActivity(detail);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
