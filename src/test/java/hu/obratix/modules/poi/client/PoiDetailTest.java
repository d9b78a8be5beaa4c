package hu.obratix.modules.poi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.miriria.citizencard.android.db.LocalDbTest;
import hu.obratix.modules.card.client.CardDetailView;
import hu.obratix.modules.institution.client.ContactListView;
import hu.obratix.modules.institution.client.InstitutionListView;
import hu.obratix.modules.institution.db.InstitutionAndroidHelper;
import hu.obratix.modules.userfeedback.client.UserFeedbackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A place's detail page and each of its actions. */
@RunWith(RobolectricTestRunner.class)
public class PoiDetailTest {

	@Test
	public void museumDetailActions() throws Exception {
		PoiDetailView d = museum();
		String texts = CitizencardRun.texts(d);
		assertTrue(texts, texts.contains("Kedd: 10:00 - 18:00") && texts.contains("info@derimuzeum.example"));

		d.findViewById(R.id.actionPhone).performClick();
		assertEquals("tel:+3652322207", next(d).getDataString());
		d.findViewById(R.id.actionEmail).performClick();
		assertEquals("info@derimuzeum.example", next(d).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData().getSchemeSpecificPart());
		d.findViewById(R.id.layoutWebsite).performClick();
		assertEquals("http://www.derimuzeum.example", next(d).getDataString());
		d.findViewById(R.id.btnSaveToContacts).performClick();
		assertEquals("Déri Múzeum", next(d).getStringExtra("name"));
		d.findViewById(R.id.btnProblemUserFeedback).performClick();
		Intent problem = next(d);
		assertEquals(UserFeedbackView.class.getName(), problem.getComponent().getClassName());
		assertEquals(8L, problem.getLongExtra("entity_id", 0));

		d.findViewById(R.id.actionNavigate).performClick();
		PlaceOnMapView map = (PlaceOnMapView) CitizencardRun.nextActivity(d);
		assertTrue(CitizencardRun.texts(((ViewGroup) map.findViewById(R.id.mapview)).getChildAt(0)).contains("Déri Múzeum"));

		d.findViewById(R.id.btnSubPoi).performClick();
		Activity sub = CitizencardRun.nextActivity(d);
		assertTrue(sub instanceof InstitutionListView && CitizencardRun.texts(sub).contains("Medgyessy Ferenc Emlékmúzeum"));
		// a place without albums offers no albums button
		CitizencardRun.clickMenuItem(sub, "Medgyessy Ferenc Emlékmúzeum");
		assertEquals(View.GONE, CitizencardRun.nextActivity(sub).findViewById(R.id.btnAlbums).getVisibility());

		ListView contacts = (ListView) d.findViewById(R.id.instContactsList);
		contacts.performItemClick(contacts.getAdapter().getView(0, null, contacts), 0, 0);
		Activity contact = CitizencardRun.nextActivity(d);
		assertTrue(contact instanceof ContactListView && CitizencardRun.texts(contact).contains("Dr. Szabó Gábor"));

		// the Dr.Card logo of the discount card the place takes
		((ViewGroup) d.findViewById(R.id.cardTemplatesList)).getChildAt(0).performClick();
		assertEquals(CardDetailView.class.getName(), next(d).getComponent().getClassName());

		shadowOf(d).clickMenuItem(995);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		assertTrue(InstitutionAndroidHelper.isFavourite(LocalDbTest.localDb(d), 8L));
	}

	/** Home, places footer, sights, museums, then the Déri Múzeum row. */
	public static PoiDetailView museum() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPlaces).performClick();
		Activity a = CitizencardRun.nextActivity(home);
		for (String item : new String[] { a.getString(R.string.menu_latnivalo), a.getString(R.string.menu_muzeum), "Déri Múzeum" }) {
			CitizencardRun.clickMenuItem(a, item);
			a = CitizencardRun.nextActivity(a);
		}
		return (PoiDetailView) a;
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
}
