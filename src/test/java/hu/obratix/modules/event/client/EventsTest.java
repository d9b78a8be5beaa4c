package hu.obratix.modules.event.client;

import static hu.miriria.citizencard.CitizencardRun.clickMenuItem;
import static hu.miriria.citizencard.CitizencardRun.nextActivity;
import static hu.miriria.citizencard.CitizencardRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.obratix.android.view.TitleBarFragmentWithButtons;
import hu.obratix.android.view.datepicker.MonthView;
import hu.obratix.android.view.fragment.BaseFragment.FragmentEvent;
import hu.obratix.base.R;
import hu.obratix.modules.poi.client.PlaceOnMapView;
import hu.obratix.modules.poi.client.PoiDetailView;
import hu.obratix.poi.vo.PoiDetailsVO;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Events of a category from the home menu, their details (calendar, map, place) and the date range filter. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	@org.junit.Before
	public void server() throws Exception {
	}

	@Test
	public void concertsOpenTheirDetailsWithCalendarMapAndPlace() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		clickMenuItem(home, home.getString(R.string.menu_koncert));
		Activity list = nextActivity(home);
		assertTrue(texts(list).contains("Virágkarnevál koncert"));
		assertFalse(texts(list).contains("Csongor és Tünde"));

		clickMenuItem(list, "Virágkarnevál koncert");
		Activity details = nextActivity(list);
		assertTrue(details instanceof EventDetailsView);
		assertTrue(texts(details).contains("Polgármesteri Hivatal\n(Nagytemplom előtti tér)\n"));

		withText(details.getWindow().getDecorView(), "Naptárba").performClick();
		Intent calendar = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, calendar.getAction());
		assertEquals("Virágkarnevál koncert", calendar.getStringExtra("title"));

		((TitleBarFragmentWithButtons) ((FragmentActivity) details).getSupportFragmentManager()
				.findFragmentById(R.id.title_bar)).getButton(FragmentEvent.action_map).performClick();
		Intent map = shadowOf(details).getNextStartedActivity();
		assertEquals(PlaceOnMapView.class.getName(), map.getComponent().getClassName());
		assertEquals("Polgármesteri Hivatal", ((PoiDetailsVO) map.getSerializableExtra("ACTIVITY_DATA")).getName());

		details.findViewById(R.id.showPoiImg).performClick();
		Intent place = shadowOf(details).getNextStartedActivity();
		assertEquals(PoiDetailView.class.getName(), place.getComponent().getClassName());
		assertEquals(1L, place.getLongExtra("ListAndFilterFragment_id", 0));
	}

	/** The list keeps the events that overlap the chosen interval; without an end date, those running on or after the start. */
	@Test
	public void dateRangeKeepsTheEventsOverlappingIt() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		clickMenuItem(home, home.getString(R.string.menu_all_program));
		Activity list = nextActivity(home);
		assertEquals(5, count(list, "Virágkarnevál koncert", "Modern magyar festészet", "Csongor és Tünde",
				"Családi nap az állatkertben", "Városi futóverseny"));
		// each opens its details, goes to the calendar and offers the map, those without a place too
		for (String name : new String[] {"Virágkarnevál koncert", "Modern magyar festészet", "Csongor és Tünde", "Családi nap az állatkertben", "Városi futóverseny"}) {
			clickMenuItem(list, name);
			Activity details = nextActivity(list);
			assertTrue(name, texts(details).contains(name + "\n"));
			withText(details.getWindow().getDecorView(), "Naptárba").performClick();
			assertEquals(name, shadowOf(details).getNextStartedActivity().getStringExtra("title"));
			((TitleBarFragmentWithButtons) ((FragmentActivity) details).getSupportFragmentManager()
					.findFragmentById(R.id.title_bar)).getButton(FragmentEvent.action_map).performClick();
		}

		pick(list, R.id.fromDate, 2);
		assertEquals("running or later", 3, count(list, "Modern magyar festészet", "Csongor és Tünde", "Családi nap az állatkertben"));
		assertEquals(0, count(list, "Virágkarnevál koncert", "Városi futóverseny"));

		pick(list, R.id.toDate, 5);
		assertEquals("overlapping", 2, count(list, "Modern magyar festészet", "Csongor és Tünde"));
		assertEquals(0, count(list, "Családi nap az állatkertben", "Virágkarnevál koncert"));
	}

	/** Picks today + days in the date field through its month view dialog. */
	private static void pick(Activity list, int field, int days) throws Exception {
		list.findViewById(field).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		((MonthView) dialog.findViewById(R.id.datepicker_view)).setSelectedDate(day);
		withText(dialog.getWindow().getDecorView(), list.getString(R.string.btn_ok)).performClick();
		CitizencardRun.settle();
	}

	private static int count(Activity a, String... names) {
		int n = 0;
		for (String name : names) {
			n += texts(a).contains(name + "\n") ? 1 : 0;
		}
		return n;
	}

	private static View withText(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = withText(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
