package hu.obratix.nfl.modules.social.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.nfl.NflRun;
import hu.obratix.nfl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages from the news list's options menu; a message opens with its link on the app's path and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class NFLMessagesTest {

	@Test
	public void messageOpensFromListAndIsDeleted() throws Exception {
		new LoginPrefs().storeManualCredentials("anna@example.org", "anna123", true, true, RuntimeEnvironment.getApplication());
		Activity list = NflRun.menu(NflRun.startAfterTeams(), 990);
		assertEquals(NFLMessagesListView.class, list.getClass());
		assertEquals(3, ((ListView) list.findViewById(R.id.main_list)).getCount());

		Activity read = NflRun.click(list, "Vízszünet");
		assertEquals(NFLReadMessageView.class, read.getClass());
		assertTrue(NflRun.texts(read).contains("Holnap 8-12 óráig vízszünet a Piac utcában."));
		read.findViewById(R.id.recommend_link).performClick();
		assertEquals("http://" + NflRun.standIn().getHostAndPort() + "/citizencard/vizszunet.html", shadowOf(read).getNextStartedActivity().getDataString());

		NflRun.click(read, R.id.btn_delete);
		NflRun.menu(list, 999);
		assertEquals(2, ((ListView) list.findViewById(R.id.main_list)).getCount());
	}
}
