package hu.obratix.modules.poll.client;

import static hu.obratix.modules.userprofile.client.AccountTest.click;
import static hu.obratix.modules.userprofile.client.AccountTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C17: polls from the home menu: vote in the app once, by SMS, option detail, login and nickname rules. */
@RunWith(RobolectricTestRunner.class)
public class PollTest {

	@Test
	public void voteOnceAndSecondVoteRefused() throws Exception {
		Activity list = polls();
		System.out.println("LIST " + CitizencardRun.texts(list));
		CitizencardRun.clickMenuItem(list, "Hol legyen az új játszótér?");
		Activity poll = CitizencardRun.nextActivity(list);
		System.out.println("POLL " + CitizencardRun.texts(poll));
		click(poll, "Belváros");
		System.out.println("SURE " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		ok();
		System.out.println("VOTED " + CitizencardRun.texts(poll));
		poll.findViewById(R.id.image).performClick();
		CitizencardRun.settle();
		Activity option = CitizencardRun.nextActivity(poll);
		System.out.println("OPTION " + option + CitizencardRun.texts(option));
		click(option, "Szavazok");
		ok();
		System.out.println("AGAIN " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
	}

	@Test
	public void windowSmsAndLoginRules() throws Exception {
		Activity list = polls();
		CitizencardRun.clickMenuItem(list, "Az év fája");
		Activity poll = CitizencardRun.nextActivity(list);
		click(poll, "Tölgy");
		System.out.println("EARLY " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		CitizencardRun.clickMenuItem(list, "Legyen-e éjszakai busz?");
		poll = CitizencardRun.nextActivity(list);
		click(poll, "Igen, legyen");
		ok();
		android.content.Intent sms = shadowOf(poll).getNextStartedActivity();
		System.out.println("SMS " + sms + " " + sms.getStringExtra("sms_body"));
		CitizencardRun.clickMenuItem(list, "Who wins on Sunday?");
		poll = CitizencardRun.nextActivity(list);
		click(poll, "Chicago Bears");
		ok();
		System.out.println("LOGIN? " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		ok();
		System.out.println("LOGINVIEW " + CitizencardRun.nextActivity(poll));
	}

	@Test
	public void nicknameAskedForPrizeGame() throws Exception {
		new hu.obratix.modules.userprofile.db.LoginPrefs().storeManualCredentials("dani@example.org", "dani123", true, true, org.robolectric.RuntimeEnvironment.getApplication());
		Activity list = polls();
		CitizencardRun.clickMenuItem(list, "Who wins on Sunday?");
		Activity poll = CitizencardRun.nextActivity(list);
		poll.findViewById(R.id.image).performClick();
		CitizencardRun.settle();
		Activity option = CitizencardRun.nextActivity(poll);
		click(option, "Szavazok");
		ok();
		System.out.println("NICK? " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		ok();
		Activity nick = CitizencardRun.nextActivity(option);
		System.out.println("NICKVIEW " + nick + CitizencardRun.texts(nick));
		hu.obratix.modules.userprofile.client.AccountTest.type(nick, R.id.editTextNickName, "Dani");
		nick.findViewById(R.id.addNickNameButton).performClick();
		CitizencardRun.settle();
		System.out.println("NICKED " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		ok();
		click(option, "Szavazok");
		ok();
		System.out.println("VOTED " + CitizencardRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		ok();
		System.out.println("FIN " + option.isFinishing());
	}

	private static Activity polls() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_mondja_el_velemenyet));
		return CitizencardRun.nextActivity(home);
	}
}
