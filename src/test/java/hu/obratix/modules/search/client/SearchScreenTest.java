package hu.obratix.modules.search.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.modules.event.client.EventListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The title bar's search button opens the menu search; typing narrows it, a hit opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

	@Test
	public void titleBarSearchFindsMenuItemsByNameAndOpensThem() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.getWindow().getDecorView().findViewWithTag("action_search").performClick();
		SearchScreen search = (SearchScreen) CitizencardRun.nextActivity(home);
		String concerts = search.getString(R.string.menu_koncert);
		assertTrue(CitizencardRun.texts(search).contains(search.getString(R.string.menu_aljegyzo)));
		((EditText) search.findViewById(R.id.searchTemplateElement)).setText("KONCERT");
		CitizencardRun.settle();
		String found = CitizencardRun.texts(search);
		assertTrue(found, found.contains(concerts) && found.contains("(1)"));
		assertFalse(found.contains(search.getString(R.string.menu_aljegyzo)));
		AdapterView<?> list = ((ListAndFilterFragment<?, ?>) search.getSupportFragmentManager().findFragmentByTag("menu")).getListView();
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(EventListView.class.getName(), next.getComponent().getClassName());
	}
}
