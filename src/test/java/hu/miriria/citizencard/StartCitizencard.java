package hu.miriria.citizencard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import hu.miriria.citizencard.modules.splash.client.SplashView;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.menu.vo.MenuNodeVO;
import hu.obratix.modules.institution.db.InstitutionPrefs;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the Citizen card app from its launcher against the stand-in server, prints the texts of
 * the home menu it reaches and saves it as target/citizencard-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCitizencard {

	@Test
	public void startShowsHomeMenuFromAssetDatabase() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		String texts = CitizencardRun.texts(home);
		System.out.println(texts);
		new File("target").mkdirs();
		CitizencardRun.savePng(home.getWindow().getDecorView(), "target/citizencard-home.png");
		// the programs menu (the first sub mode): event categories resolved from the asset DB
		assertTrue(texts, texts.contains(home.getString(R.string.menu_koncert)));
		assertTrue(texts, texts.contains(home.getString(R.string.menu_programok)));
		ListAndFilterFragment<?, ?> menu = (ListAndFilterFragment<?, ?>) home.getSupportFragmentManager()
				.findFragmentByTag(GeneralFragmentScreen.fragment_main_content);
		MenuNodeVO concerts = (MenuNodeVO) menu.getListView().getAdapter().getItem(0);
		assertEquals(Arrays.asList(201L), concerts.getCategoryIds());
		// the first sync with the server went past the asset snapshot (2014-01-01)
		assertTrue(new InstitutionPrefs().getLastSyncTime(home) > 1388534400000L);
	}

	@Test
	public void splashWithNoServerSetGoesOn() throws Exception {
		// a non-market build whose server was never chosen: no error, the splash leads on (the server is chosen later)
		SplashView splash = Robolectric.buildActivity(SplashView.class).setup().get();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(null, error == null ? null : String.valueOf(shadowOf(error).getMessage()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
