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

/** N10 account and N11 nickname, from the news screen's options menu and the settings. */
@RunWith(RobolectricTestRunner.class)
public class NflAccountTest {

	@Test
	public void registerLogoutAndLogIn() throws Exception {
		Activity news = NflRun.startAfterTeams();
		Activity reg = NflRun.menu(news, BaseFragmentActivity.REGISTRATION);
		System.out.println("REG " + reg + NflRun.texts(reg));
		type(reg, R.id.emailText, "dora@example.org");
		type(reg, R.id.passwordText, "dora1");
		type(reg, R.id.passwordConfirmText, "dora1");
		NflRun.click(reg, R.id.registerButton);
		System.out.println("REGD " + NflRun.confirm());
		assertTrue(reg.isFinishing());
		LoginPrefs prefs = new LoginPrefs();
		assertTrue(prefs.isUserLoggedIn(news));

		NflRun.menu(news, BaseFragmentActivity.LOGOUT);
		assertFalse(prefs.isUserLoggedIn(news));
		Activity login = NflRun.menu(news, BaseFragmentActivity.LOGIN);
		System.out.println("LOGIN " + login + NflRun.texts(login));
		type(login, R.id.loginTextEmail, "anna@example.org");
		type(login, R.id.loginTextPassword, "wrong");
		NflRun.click(login, R.id.loginButton);
		System.out.println("WRONG " + NflRun.confirm());
		type(login, R.id.loginTextEmail, "anna@example.org");
		type(login, R.id.loginTextPassword, "anna123");
		NflRun.click(login, R.id.loginButton);
		assertTrue(login.isFinishing());
		System.out.println("NICK " + new NFLPrefs().getNickName(news));
	}

	@Test
	public void nicknameFromSettings() throws Exception {
		new LoginPrefs().storeManualCredentials("dani@example.org", "dani123", true, true, RuntimeEnvironment.getApplication());
		Activity settings = NflRun.menu(NflRun.startAfterTeams(), R.id.mi_settings);
		Activity nick = NflRun.click(settings, "Becenév");
		System.out.println("NICKV " + nick + NflRun.texts(nick));
		type(nick, R.id.editTextNickName, "Anna");
		NflRun.click(nick, R.id.addNickNameButton);
		System.out.println("TAKEN " + NflRun.confirm());
		type(nick, R.id.editTextNickName, "Dani");
		NflRun.click(nick, R.id.addNickNameButton);
		System.out.println("SET " + NflRun.confirm());
		assertTrue(nick.isFinishing());
		assertEquals("Dani", new NFLPrefs().getNickName(nick));
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}
}
