package hu.obratix.nfl.modules.poll.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.nfl.NflRun;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.team.client.NFLGeneralWebView;
import hu.obratix.nfl.modules.user.client.NFLLoginView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prize game from the footer's game button, the ranking that the polls screen shows. */
@RunWith(RobolectricTestRunner.class)
public class NflPollTest {

	/** A guest's vote waits for the login and is sent after it; a second vote from the device is refused. */
	@Test
	public void voteAfterLoginOnlyOnce() throws Exception {
		Activity poll = NflRun.click(NflRun.click(NflRun.startAfterTeams(), R.id.footerBtnGame), "Who wins on Sunday?");
		NflRun.click(poll, "Green Bay Packers");
		NflRun.confirm();
		assertEquals(poll.getString(R.string.need_login_to_poll), NflRun.confirm());
		Activity login = NflRun.next(poll);
		assertEquals(NFLLoginView.class, login.getClass());
		((TextView) login.findViewById(R.id.loginTextEmail)).setText("anna@example.org");
		((TextView) login.findViewById(R.id.loginTextPassword)).setText("anna123");
		NflRun.click(login, R.id.loginButton);
		((NFLPollDetailsActivity) poll).doRestartIfNeed(); // back on the poll: the vote goes, the screen restarts
		NflRun.settle();
		assertTrue(poll.isFinishing());

		poll = NflRun.next(poll);
		Activity option = NflRun.click(poll, R.id.image);
		NflRun.click(option, "Szavazok");
		NflRun.confirm();
		assertEquals(poll.getString(R.string.msg_poll), NflRun.confirm());

		Activity rules = NflRun.click(poll, R.id.jatekSzabalyzatText);
		assertEquals(NFLGeneralWebView.class, rules.getClass());
		assertEquals("gameRules.html", rules.getIntent().getStringExtra("html_file_name"));
	}

	/** A user without nickname: the vote waits for the nickname and is sent after it. */
	@Test
	public void voteAfterNickname() throws Exception {
		new LoginPrefs().storeManualCredentials("dani@example.org", "dani123", true, true, RuntimeEnvironment.getApplication());
		Activity poll = NflRun.click(NflRun.click(NflRun.startAfterTeams(), R.id.footerBtnGame), "Who wins on Sunday?");
		List<?> votes = (List<?>) NflRun.standIn().data("votes");
		int before = votes.size();
		NflRun.click(poll, "Green Bay Packers");
		NflRun.confirm();
		assertEquals(poll.getString(R.string.need_nick_name_to_poll), NflRun.confirm());
		Activity nick = NflRun.next(poll);
		((TextView) nick.findViewById(R.id.editTextNickName)).setText("Dani");
		NflRun.click(nick, R.id.addNickNameButton);
		NflRun.confirm();
		((NFLPollDetailsActivity) poll).doRestartIfNeed(); // back on the poll: the vote goes
		NflRun.settle();
		assertEquals(before + 1, votes.size());
	}

	/** Hall of fame: all points by nickname; last week: only the points of the last 7 days. */
	@Test
	public void rankingHallOfFameAndLastWeek() throws Exception {
		Activity polls = NflRun.click(NflRun.startAfterTeams(), R.id.footerBtnGame);
		assertTrue(NflRun.texts(polls).contains("#1\nAnna\n3.00\n#2\nBela\n3.00\n#3\nCili\n1.00\n"));
		NflRun.click(polls, R.id.last_week);
		String texts = NflRun.texts(polls);
		assertTrue(texts, texts.contains("#1\nAnna\n3.00\n") && !texts.contains("Bela"));
	}
}
