package hu.obratix.nfl.modules.user.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.NflRun;
import hu.obratix.nfl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account from the news screen's options menu; nickname from the settings. */
@RunWith(RobolectricTestRunner.class)
public class NflAccountTest {

	private final LoginPrefs prefs = new LoginPrefs();

	/** Register, log out, a wrong password refused, log in: the login brings the user's nickname. */
	@Test
	public void registerLogoutAndLogIn() throws Exception {
		Activity news = NflRun.startAfterTeams();
		Activity reg = NflRun.menu(news, BaseFragmentActivity.REGISTRATION);
		assertEquals(NFLRegistrationView.class, reg.getClass());
		type(reg, R.id.emailText, "dora@example.org");
		type(reg, R.id.passwordText, "dora1");
		type(reg, R.id.passwordConfirmText, "dora1");
		NflRun.click(reg, R.id.registerButton);
		assertEquals(news.getString(R.string.msg_registration_success), NflRun.confirm());
		assertEquals("dora@example.org", prefs.getActualUserEmail(news));

		NflRun.menu(news, BaseFragmentActivity.LOGOUT);
		assertFalse(prefs.isUserLoggedIn(news));
		Activity login = NflRun.menu(news, BaseFragmentActivity.LOGIN);
		assertEquals(NFLLoginView.class, login.getClass());
		assertEquals(NFLPasswordReminderView.class, NflRun.click(login, R.id.passwordReminderButton).getClass());
		logIn(login, "anna@example.org", "wrong");
		assertEquals("Hibás felhasználónév vagy jelszó!", NflRun.confirm());
		assertFalse(prefs.isUserLoggedIn(news));
		logIn(login, "anna@example.org", "anna123");
		assertTrue(login.isFinishing());
		assertEquals("anna@example.org", prefs.getActualUserEmail(news));
		assertEquals("Anna", new NFLPrefs().getNickName(news));
		assertEquals(NFLChangePasswordView.class, NflRun.menu(news, BaseFragmentActivity.CHANGE_PASS).getClass());
	}

	/** A taken nickname is refused; a free one is stored for the polls and the ranking. */
	@Test
	public void nicknameFromSettings() throws Exception {
		prefs.storeManualCredentials("dani@example.org", "dani123", true, true, RuntimeEnvironment.getApplication());
		Activity nick = NflRun.click(NflRun.menu(NflRun.startAfterTeams(), R.id.mi_settings), "Becenév");
		type(nick, R.id.editTextNickName, "Anna");
		NflRun.click(nick, R.id.addNickNameButton);
		assertEquals(nick.getString(R.string.ServerError_nickname_already_exist), NflRun.confirm());
		type(nick, R.id.editTextNickName, "Dani");
		NflRun.click(nick, R.id.addNickNameButton);
		assertEquals(nick.getString(R.string.msg_nick_name_change_success), NflRun.confirm());
		assertTrue(nick.isFinishing());
		assertEquals("Dani", new NFLPrefs().getNickName(nick));
	}

	private static void logIn(Activity login, String email, String password) throws Exception {
		type(login, R.id.loginTextEmail, email);
		type(login, R.id.loginTextPassword, password);
		NflRun.click(login, R.id.loginButton);
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}
}
