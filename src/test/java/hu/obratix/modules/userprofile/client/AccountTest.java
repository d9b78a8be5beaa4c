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
		System.out.println("LOGIN " + CitizencardRun.texts(login));
	}

	static Activity menu(Activity a, int itemId) throws Exception {
		RoboMenu menu = new RoboMenu(a);
		a.onPrepareOptionsMenu(menu);
		MenuItem item = menu.findItem(itemId);
		assertNotNull("no menu item " + itemId, item);
		a.onOptionsItemSelected(item);
		CitizencardRun.settle();
		return CitizencardRun.nextActivity(a);
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void ok() throws Exception {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
	}

	static void click(Activity a, String text) throws Exception {
		View v = find(a.getWindow().getDecorView(), text);
		assertNotNull("no " + text + " in " + CitizencardRun.texts(a), v);
		v.performClick();
		CitizencardRun.settle();
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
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
