package hu.obratix.modules.userprofile.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.modules.userprofile.debug.DevSettingsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Accounts, from the home screen's options menu (the items need config_need_login "true"). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private final LoginPrefs prefs = new LoginPrefs();

	/** Register (a taken address refused), log out, a wrong password refused, log in; then edit the profile and change the password. */
	@Test
	public void registerLogInEditProfileAndChangePassword() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		Activity reg = menu(home, BaseFragmentActivity.REGISTRATION);
		type(reg, R.id.emailText, "anna@example.org");
		type(reg, R.id.passwordText, "dora1");
		type(reg, R.id.passwordConfirmText, "dora1");
		reg.findViewById(R.id.registerButton).performClick();
		CitizencardRun.settle();
		assertEquals(home.getString(R.string.ServerError_user_already_exists), ok());
		assertFalse(reg.isFinishing());
		type(reg, R.id.emailText, "dora@example.org");
		reg.findViewById(R.id.registerButton).performClick();
		CitizencardRun.settle();
		assertEquals(home.getString(R.string.msg_registration_success), ok());
		assertTrue(reg.isFinishing());
		assertEquals("dora@example.org", prefs.getActualUserEmail(home));

		assertNull(menu(home, BaseFragmentActivity.LOGOUT));
		assertFalse(prefs.isUserLoggedIn(home));
		Activity login = menu(home, BaseFragmentActivity.LOGIN);
		logIn(login, "dora@example.org", "wrong");
		assertEquals("Hibás felhasználónév vagy jelszó!", ok());
		assertFalse(prefs.isUserLoggedIn(home));
		logIn(login, "dora@example.org", "dora1");
		assertTrue(login.isFinishing());
		assertEquals("dora@example.org", prefs.getActualUserEmail(home));

		Activity profile = menu(home, BaseFragmentActivity.PROFILE);
		assertEquals("dora@example.org", text(profile, R.id.editTextEmail));
		type(profile, R.id.editTexFirstName, "Dóra");
		click(profile, "Mentés");
		assertEquals(home.getString(R.string.msg_modify_profile_success), ok());
		assertTrue(profile.isFinishing());
		assertEquals("Dóra", text(menu(home, BaseFragmentActivity.PROFILE), R.id.editTexFirstName));

		Activity pass = menu(home, BaseFragmentActivity.CHANGE_PASS);
		changePassword(pass, "dora1", "dora2");
		assertEquals(home.getString(R.string.msg_password_change_success), ok());
		assertEquals("dora2", prefs.getCredentials(home)[1]);

		// a reset link whose token the server refuses leaves the user signed in
		home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("debrecenapp://reset/nosuchtoken")));
		CitizencardRun.nextActivity(home);
		assertEquals(home.getString(R.string.ServerError_invalid_validation_code), ok());
		assertEquals("dora2", prefs.getCredentials(home)[1]);
	}

	/** A guest login keeps the login form reachable; reminder and reset link; Facebook; the server setting dialog. */
	@Test
	public void guestReminderResetFacebookAndServerSettings() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		Activity login = menu(home, BaseFragmentActivity.LOGIN);
		login.findViewById(R.id.anonymCheckbox).performClick();
		login.findViewById(R.id.loginButton).performClick();
		CitizencardRun.settle();
		assertTrue(login.isFinishing());
		login = menu(home, BaseFragmentActivity.LOGIN);
		assertFalse(login.isFinishing());

		login.findViewById(R.id.passwordReminderButton).performClick();
		Activity reminder = CitizencardRun.nextActivity(login);
		type(reminder, R.id.oldEmail, "anna@example.org");
		reminder.findViewById(R.id.passwordReminderButton).performClick();
		CitizencardRun.settle();
		assertEquals(home.getString(R.string.msg_request_password_response), ok());
		String token = CitizencardRun.standIn().getPasswordResetToken("anna@example.org");
		home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("debrecenapp://reset/" + token)));
		Activity reset = CitizencardRun.nextActivity(home);
		assertEquals(ChangePasswordView.class, reset.getClass());
		assertEquals("anna@example.org", prefs.getActualUserEmail(home));
		changePassword(reset, token, "anna456");
		ok();
		assertEquals("anna456", prefs.getCredentials(home)[1]);

		login.findViewById(R.id.loginViaFacebookButton).performClick();
		CitizencardRun.settle();
		assertTrue(login.isFinishing());
		assertTrue(prefs.isInFacebooMode(home));
		assertTrue(prefs.getActualUserEmail(home).endsWith("@facebook.example"));
		// last: the dialog points the app at a server of R.array.servers
		login.findViewById(R.id.loginButtonSettings).performClick();
		assertNotNull(CitizencardRun.shownDialog(DevSettingsDialog.class));
	}

	private static void logIn(Activity login, String email, String password) throws Exception {
		type(login, R.id.loginTextEmail, email);
		type(login, R.id.loginTextPassword, password);
		login.findViewById(R.id.loginButton).performClick();
		CitizencardRun.settle();
	}

	private static void changePassword(Activity pass, String old, String password) throws Exception {
		type(pass, R.id.editTextOldPassword, old);
		type(pass, R.id.editTextPassword, password);
		type(pass, R.id.editTextPasswordConfirm, password);
		pass.findViewById(R.id.changePasswordButton).performClick();
		CitizencardRun.settle();
	}

	/** Picks the item of the activity's options menu as built now (fails if it is not there); returns what it started. */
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

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Presses the positive button of the last alert dialog; returns its message. */
	public static String ok() throws Exception {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		String message = String.valueOf(shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		return message;
	}

	/** Clicks the shown clickable text. */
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
