package hu.miriria.citizencard.scratch;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.modules.splash.client.SplashView;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class C8Scratch {
	@Test
	public void t() throws Exception {
		LoginPrefs login = new LoginPrefs();
		login.storeManualCredentials("anna@example.org", "secret", true, true, RuntimeEnvironment.getApplication());
		CitizencardRun.startServer();
		System.out.println("A " + login.isUserLoggedIn(RuntimeEnvironment.getApplication()));
		Activity splash = Robolectric.buildActivity(SplashView.class).create().get();
		System.out.println("B " + login.isUserLoggedIn(RuntimeEnvironment.getApplication()));
		CitizencardRun.settle();
		System.out.println("C " + login.isUserLoggedIn(RuntimeEnvironment.getApplication()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		System.out.println("D " + login.isUserLoggedIn(RuntimeEnvironment.getApplication()));
		Activity home = CitizencardRun.nextActivity(splash);
		System.out.println("E " + login.isUserLoggedIn(RuntimeEnvironment.getApplication()));
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("DLG " + d + " " + d.isShowing() + " " + CitizencardRun.texts(d.getWindow().getDecorView()));
		home.onBackPressed();
		android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		System.out.println("F " + CitizencardRun.texts(d.getWindow().getDecorView()));
		d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("G " + home.isFinishing() + login.isUserLoggedIn(RuntimeEnvironment.getApplication()));
	}
}
