package hu.obratix.nfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import hu.miriria.citizencard.user.edit.CitizenEditProfileView;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.nfl.modules.menu.SplashActivity;
import hu.obratix.nfl.modules.skin.client.ChooseSkinView;
import hu.obratix.nfl.modules.team.ChooseTeamView;
import hu.obratix.nfl.modules.team.client.GameWebView;
import hu.obratix.nfl.modules.team.client.NFLGeneralWebView;
import hu.obratix.nfl.modules.user.client.NFLAddNickNameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Settings from the options menu, skins, feedback, static pages, the profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	/** Each settings entry opens its screen; the skin picked by team name shows behind the next splash. */
	@Test
	public void settingsOpenTheirScreensAndSkinIsPickedByPosition() throws Exception {
		Activity settings = NflRun.menu(NflRun.startAfterTeams(), R.id.mi_settings);
		assertEquals(ChooseTeamView.class, NflRun.click(settings, "Válassza ki, mely csapatok híreit kéri").getClass());
		assertEquals(NFLAddNickNameView.class, NflRun.click(settings, "Becenév").getClass());

		Activity skins = NflRun.click(settings, "Háttér");
		assertEquals(ChooseSkinView.class, skins.getClass());
		NflRun.click(skins, "Baltimore Ravens");
		assertTrue(skins.isFinishing());
		assertEquals("ravens", new NFLPrefs().getChoosedSkin(skins));
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(View.GONE, splash.findViewById(R.id.splash_image).getVisibility());
		assertEquals(splash.getResources().getDrawable(R.drawable.ravens).getConstantState(),
				splash.findViewById(R.id.fullLayout).getBackground().getConstantState());
	}

	/** Feedback to the developer is sent only with a text; the server's answer is thanked for and closes it. */
	@Test
	public void feedbackReachesServer() throws Exception {
		Activity feedback = NflRun.click(NflRun.menu(NflRun.startAfterTeams(), R.id.mi_settings), "Üzenet a fejlesztőnek");
		EditText text = (EditText) feedback.findViewById(R.id.feedbackText);
		NflRun.click(feedback, R.id.btnSendFeedback);
		assertEquals(feedback.getString(R.string.msg_mandatory_field), text.getError().toString());
		text.setText("Több csapathírt kérünk");
		NflRun.click(feedback, R.id.btnSendFeedback);
		assertEquals(feedback.getString(R.string.msg_feedback_sent), NflRun.confirm());
		assertTrue(feedback.isFinishing());
	}

	/** A remembered user's options menu offers the profile, which shows the user's data from the server. */
	@Test
	public void loggedInUserOpensProfile() throws Exception {
		new LoginPrefs().storeManualCredentials("anna@example.org", "anna123", true, true, RuntimeEnvironment.getApplication());
		Activity profile = NflRun.menu(NflRun.startAfterTeams(), BaseFragmentActivity.PROFILE);
		assertEquals(CitizenEditProfileView.class, profile.getClass());
		assertTrue(NflRun.texts(profile).contains("Kovács"));
	}

	/** Terms of use from the settings and the league pages show their asset pages under their titles. */
	@Test
	public void staticPagesLoadTheirAssets() throws Exception {
		Activity settings = NflRun.menu(NflRun.startAfterTeams(), R.id.mi_settings);
		Activity terms = NflRun.click(settings, "Felhasználási feltételek");
		assertEquals(NFLGeneralWebView.class, terms.getClass());
		assertPage(terms, "Felhasználási feltételek", "termsOfUse.html");

		assertPage(Robolectric.buildActivity(GameWebView.class).setup().get(), "Meccsek", "games.html");
	}

	private static void assertPage(Activity page, String title, String asset) throws Exception {
		assertTrue(NflRun.texts(page).contains(title));
		WebView web = (WebView) page.findViewById(R.id.helpWebView);
		assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
		page.getAssets().open(asset).close();
	}
}
