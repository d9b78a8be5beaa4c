package hu.obratix.modules.poll.client;

import static hu.obratix.modules.userprofile.client.AccountTest.click;
import static hu.obratix.modules.userprofile.client.AccountTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.modules.userprofile.client.AccountTest;
import hu.obratix.modules.userprofile.client.AddNickNameView;
import hu.obratix.modules.userprofile.client.LoginView;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Polls from the home menu: one vote per device, voting window, SMS, login and nickname rules. */
@RunWith(RobolectricTestRunner.class)
public class PollTest {

	@Test
	public void voteInTheAppThenSecondVoteRefused() throws Exception {
		Activity list = polls();
		String texts = CitizencardRun.texts(list);
		assertTrue(texts, texts.contains("Hol legyen az új játszótér?") && !texts.contains("Régi szavazás"));
		Activity poll = open(list, "Hol legyen az új játszótér?");
		click(poll, "Belváros");
		assertEquals(list.getString(R.string.msg_poll_vote_sure), ok());
		assertTrue(CitizencardRun.texts(poll).contains("Belváros\n50 % (2)\n"));

		poll.findViewById(R.id.image).performClick();
		Activity option = CitizencardRun.nextActivity(poll);
		assertTrue(CitizencardRun.texts(option).contains("A park északi szélén, a strand mellett."));
		click(option, "Szavazok");
		ok();
		assertEquals(list.getString(R.string.msg_poll), ok());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void firstPlaceResultMarksTheMostVotedOption() throws Exception {
		// poll 4, the seed's FIRST_PLACE poll, never shows results; the playground poll (2-1-0 votes) is made one
		CitizencardRun.startServer();
		((List<Map<String, Object>>) CitizencardRun.standIn().data("polls")).get(0).put("resultDetailMode", "FIRST_PLACE");
		Activity poll = open(polls(), "Hol legyen az új játszótér?");
		click(poll, "Tócóskert");
		ok();
		String texts = CitizencardRun.texts(poll);
		assertTrue(texts, texts.contains("Nagyerdő\nLegtöbb szavazat\n") && texts.indexOf("Legtöbb") == texts.lastIndexOf("Legtöbb"));
	}

	@Test
	public void windowSmsAndLoginRules() throws Exception {
		Activity list = polls();
		click(open(list, "Az év fája"), "Tölgy");
		assertEquals(list.getString(R.string.msg_poll_vote_not_in_time), ok());

		Activity poll = open(list, "Legyen-e éjszakai busz?");
		click(poll, "Igen, legyen");
		ok();
		Intent sms = shadowOf(poll).getNextStartedActivity();
		assertEquals("sms:+36301234567", sms.getDataString());
		assertEquals("BUSZ IGEN", sms.getStringExtra("sms_body"));

		poll = open(list, "Who wins on Sunday?");
		click(poll, "Chicago Bears");
		ok();
		assertEquals(list.getString(R.string.need_login_to_poll), ok());
		assertEquals(LoginView.class, CitizencardRun.nextActivity(poll).getClass());
	}

	@Test
	public void prizeGameAsksForNickname() throws Exception {
		new LoginPrefs().storeManualCredentials("dani@example.org", "dani123", true, true, RuntimeEnvironment.getApplication());
		Activity poll = open(polls(), "Who wins on Sunday?");
		poll.findViewById(R.id.image).performClick();
		Activity option = CitizencardRun.nextActivity(poll);
		click(option, "Szavazok");
		ok();
		assertEquals(poll.getString(R.string.need_nick_name_to_poll), ok());
		Activity nick = CitizencardRun.nextActivity(option);
		assertEquals(AddNickNameView.class, nick.getClass());
		AccountTest.type(nick, R.id.editTextNickName, "Dani");
		nick.findViewById(R.id.addNickNameButton).performClick();
		CitizencardRun.settle();
		ok();
		assertTrue(nick.isFinishing());

		click(option, "Szavazok");
		ok();
		assertEquals(poll.getString(R.string.msg_vote_success), ok());
		assertTrue(option.isFinishing());
		assertNotNull(shadowOf(option).getResultIntent().getSerializableExtra("modified_poll_vo"));
	}

	private static Activity polls() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_mondja_el_velemenyet));
		return CitizencardRun.nextActivity(home);
	}

	private static Activity open(Activity list, String title) throws Exception {
		CitizencardRun.clickMenuItem(list, title);
		return CitizencardRun.nextActivity(list);
	}
}
