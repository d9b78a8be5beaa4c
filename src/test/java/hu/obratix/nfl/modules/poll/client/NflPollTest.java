package hu.obratix.nfl.modules.poll.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.NflRun;
import hu.obratix.nfl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N6 the prize game (vote after login, once per device, rules page) and N7 the ranking beside it. */
@RunWith(RobolectricTestRunner.class)
public class NflPollTest {

	@Test
	public void voteAfterLoginOnlyOnce() throws Exception {
		Activity polls = NflRun.click(NflRun.startAfterTeams(), R.id.footerBtnGame);
		System.out.println("POLLS " + polls + NflRun.texts(polls));
		Activity poll = NflRun.click(polls, "Who wins on Sunday?");
		System.out.println("POLL " + poll + NflRun.texts(poll));
		NflRun.click(poll, "Green Bay Packers");
		System.out.println("SURE " + NflRun.confirm());
		System.out.println("NEEDLOGIN " + NflRun.confirm());
		Activity login = NflRun.next(poll);
		System.out.println("LOGIN " + login);
		((TextView) login.findViewById(R.id.loginTextEmail)).setText("anna@example.org");
		((TextView) login.findViewById(R.id.loginTextPassword)).setText("anna123");
		NflRun.click(login, R.id.loginButton);
		assertTrue(login.isFinishing());
		assertEquals("Anna", new NFLPrefs().getNickName(poll));
		((NFLPollDetailsActivity) poll).doRestartIfNeed();
		NflRun.settle();
		System.out.println("RESTART " + poll.isFinishing());
		poll = NflRun.next(poll);
		System.out.println("POLL2 " + poll + NflRun.texts(poll));
		Activity option = NflRun.click(poll, R.id.image);
		System.out.println("OPTION " + option + NflRun.texts(option));
		NflRun.click(option, "Szavazok");
		System.out.println("SURE2 " + NflRun.confirm());
		System.out.println("AGAIN " + NflRun.confirm());
		Activity rules = NflRun.click(poll, R.id.jatekSzabalyzatText);
		System.out.println("RULES " + rules + NflRun.texts(rules));
	}

	@Test
	public void rankingHallOfFameAndLastWeek() throws Exception {
		Activity polls = NflRun.click(NflRun.startAfterTeams(), R.id.footerBtnGame);
		System.out.println("RANK " + NflRun.texts(polls));
		NflRun.click(polls, R.id.last_week);
		System.out.println("WEEK " + NflRun.texts(polls));
	}
}
