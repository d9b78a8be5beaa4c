package hu.obratix.modules.institution.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The officials of a contact type from the public life menu; dial one, save one to the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

	@Test
	public void mayorFromMenuDialledAndSaved() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		Activity a = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(a, a.getString(R.string.menu_onkormanyzat));
		a = CitizencardRun.nextActivity(a);
		CitizencardRun.clickMenuItem(a, a.getString(R.string.menu_polgarmester));
		ContactListView contacts = (ContactListView) CitizencardRun.nextActivity(a);
		String texts = CitizencardRun.texts(contacts);
		assertTrue(texts, texts.contains("Kiss Péter") && !texts.contains("Dr. Fehér Judit"));

		ListView list = (ListView) contacts.findViewById(R.id.main_list);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.textPhone).performClick();
		assertEquals("tel:+3652511401", shadowOf(contacts).getNextStartedActivity().getDataString());
		row.findViewById(R.id.btnContactSaveToContacts).performClick();
		assertEquals("Kiss Péter", shadowOf(contacts).getNextStartedActivity().getStringExtra("name"));
	}
}
