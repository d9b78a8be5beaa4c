package hu.obratix.modules.userprofile.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** C29: register, log out, a wrong password refused, log in again; from the home screen's options menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Test
	public void registerLogoutAndLogIn() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		MainActivity home = CitizencardRun.startApp();
		Activity reg = menu(home, BaseFragmentActivity.REGISTRATION);
		type(reg, R.id.emailText, "dora@example.org");
		type(reg, R.id.passwordText, "dora1");
		type(reg, R.id.passwordConfirmText, "dora1");
		click(reg, reg.getString(R.string.btn_register));
		System.out.println("REGACT " + reg + CitizencardRun.texts(reg));
		System.out.println("REG " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		ok();
		assertTrue(reg.isFinishing());
		LoginPrefs prefs = new LoginPrefs();
		assertTrue(prefs.isUserLoggedIn(home));
		assertEquals("dora@example.org", prefs.getActualUserEmail(home));

		assertEquals(null, menu(home, BaseFragmentActivity.LOGOUT));
		assertFalse(prefs.isUserLoggedIn(home));
		Activity login = menu(home, BaseFragmentActivity.LOGIN);
		type(login, R.id.loginTextEmail, "dora@example.org");
		type(login, R.id.loginTextPassword, "wrong");
		login.findViewById(R.id.loginButton).performClick();
		CitizencardRun.settle();
		System.out.println("WRONG " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		assertFalse(prefs.isUserLoggedIn(home));
		assertFalse(login.isFinishing());
		type(login, R.id.loginTextEmail, "dora@example.org");
		type(login, R.id.loginTextPassword, "dora1");
		login.findViewById(R.id.loginButton).performClick();
		CitizencardRun.settle();
		assertTrue(login.isFinishing());
		assertEquals("dora@example.org", prefs.getActualUserEmail(home));

		Activity profile = menu(home, BaseFragmentActivity.PROFILE);
		System.out.println("PROFILE " + CitizencardRun.texts(profile));
		type(profile, R.id.editTexFirstName, "Dóra");
		click(profile, "Mentés");
		System.out.println("SAVED " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		ok();
		assertTrue(profile.isFinishing());
		profile = menu(home, BaseFragmentActivity.PROFILE);
		System.out.println("PROFILE2 " + CitizencardRun.texts(profile));

		Activity pass = menu(home, BaseFragmentActivity.CHANGE_PASS);
		System.out.println("PASS " + CitizencardRun.texts(pass));
		type(pass, R.id.editTextOldPassword, "dora1");
		type(pass, R.id.editTextPassword, "dora2");
		type(pass, R.id.editTextPasswordConfirm, "dora2");
		pass.findViewById(R.id.changePasswordButton).performClick();
		CitizencardRun.settle();
		System.out.println("PASSED " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		ok();
		assertTrue(pass.isFinishing());
	}

	@Test
	public void reminderResetFacebookAndServerSettings() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		Activity login = menu(home, BaseFragmentActivity.LOGIN);
		login.findViewById(R.id.passwordReminderButton).performClick();
		Activity reminder = CitizencardRun.nextActivity(login);
		System.out.println("REM " + CitizencardRun.texts(reminder));
		type(reminder, R.id.oldEmail, "anna@example.org");
		reminder.findViewById(R.id.passwordReminderButton).performClick();
		CitizencardRun.settle();
		System.out.println("REMD " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		ok();
		assertTrue(reminder.isFinishing());
		String token = CitizencardRun.standIn().getPasswordResetToken("anna@example.org");
		android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("debrecenapp://reset/" + token));
		System.out.println("RESOLVE " + link.resolveActivity(home.getPackageManager()));
		home.startActivity(link);
		Activity reset = CitizencardRun.nextActivity(home);
		System.out.println("RESET " + reset + CitizencardRun.texts(reset));
		LoginPrefs prefs = new LoginPrefs();
		System.out.println("USER " + prefs.getActualUserEmail(home) + " " + prefs.getCredentials(home)[1]);

		login.findViewById(R.id.loginViaFacebookButton).performClick();
		CitizencardRun.settle();
		System.out.println("FB " + prefs.getActualUserEmail(home) + " " + login.isFinishing());

		login = menu(home, BaseFragmentActivity.LOGOUT);
		login = menu(home, BaseFragmentActivity.LOGIN);
		login.findViewById(R.id.loginButtonSettings).performClick();
		CitizencardRun.settle();
		System.out.println("DEV " + ShadowDialog.getLatestDialog() + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
	}

	@Test
	public void guestThenLogin() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		Activity login = menu(home, BaseFragmentActivity.LOGIN);
		login.findViewById(R.id.anonymCheckbox).performClick();
		login.findViewById(R.id.loginButton).performClick();
		CitizencardRun.settle();
		System.out.println("GUEST1 " + login.isFinishing());
		login = menu(home, BaseFragmentActivity.LOGIN);
		System.out.println("GUEST2 " + login.isFinishing());
	}

	public static Activity menu(Activity a, int itemId) throws Exception {
		RoboMenu menu = new RoboMenu(a);
		a.onPrepareOptionsMenu(menu);
		MenuItem item = menu.findItem(itemId);
		assertNotNull("no menu item " + itemId, item);
		a.onOptionsItemSelected(item);
		CitizencardRun.settle();
		return CitizencardRun.nextActivity(a);
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	public static void ok() throws Exception {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
	}

	public static void click(Activity a, String text) throws Exception {
		View v = find(a.getWindow().getDecorView(), text);
		assertNotNull("no " + text + " in " + CitizencardRun.texts(a), v);
		v.performClick();
		CitizencardRun.settle();
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && v.isShown() && v.isClickable() && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}
}
