package hu.obratix.modules.institution.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.ListView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchH9Test {
	static void p(String s, Object o) { System.out.println("### " + s + ": " + o); }
	static void dump(android.view.View v, String ind) { System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + (v instanceof android.widget.AdapterView ? " n=" + ((android.widget.AdapterView) v).getCount() : ""));
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  "); }
	static String in(Intent i) { return i == null ? null : i.toString() + " " + i.getExtras(); }
	@Test
	public void scratch() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPlaces).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_latnivalo));
		Activity a = CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(a, a.getString(R.string.menu_muzeum));
		a = CitizencardRun.nextActivity(a);
		CitizencardRun.clickMenuItem(a, "Déri Múzeum");
		Activity d = CitizencardRun.nextActivity(a);
		d.findViewById(R.id.actionPhone).performClick(); p("phone", in(shadowOf(d).getNextStartedActivity()));
		d.findViewById(R.id.actionEmail).performClick(); p("email", in(shadowOf(d).getNextStartedActivity()));
		d.findViewById(R.id.textPhone).performClick(); p("textphone", in(shadowOf(d).getNextStartedActivity()));
		d.findViewById(R.id.layoutWebsite).performClick(); p("web", in(shadowOf(d).getNextStartedActivity()));
		d.findViewById(R.id.actionMap).performClick(); p("map", in(shadowOf(d).getNextStartedActivity()));
		d.findViewById(R.id.actionNavigate).performClick(); p("nav", in(shadowOf(d).getNextStartedActivity()));
		d.findViewById(R.id.btnSaveToContacts).performClick(); p("contact", in(shadowOf(d).getNextStartedActivity()));
		d.findViewById(R.id.btnProblemUserFeedback).performClick(); p("problem", in(shadowOf(d).getNextStartedActivity()));
		d.findViewById(R.id.btnSubPoi).performClick(); Activity sub = CitizencardRun.nextActivity(d); p("sub", CitizencardRun.texts(sub)); dump(sub.getWindow().getDecorView(), "");
		d.findViewById(R.id.btnAlbums).performClick(); Activity al = CitizencardRun.nextActivity(d); p("albums", CitizencardRun.texts(al));
		CitizencardRun.clickMenuItem(al, "Kiállítások"); Activity g = CitizencardRun.nextActivity(al); p("gallery", g + " " + CitizencardRun.texts(g));
		((LinearLayout) d.findViewById(R.id.cardTemplatesList)).getChildAt(0).performClick(); p("card", in(shadowOf(d).getNextStartedActivity()));
		ListView cl = (ListView) d.findViewById(R.id.instContactsList);
		cl.performItemClick(cl.getAdapter().getView(0, null, cl), 0, 0); Activity c = CitizencardRun.nextActivity(d); p("contacts", CitizencardRun.texts(c));
		d.findViewById(R.id.layoutPoiRaiting).performClick(); Activity r = CitizencardRun.nextActivity(d); p("rating", CitizencardRun.texts(r)); dump(r.getWindow().getDecorView(), "");
		r.findViewById(R.id.loginToRatingBtn).performClick(); p("login", in(shadowOf(r).getNextStartedActivity()));
		d.invalidateOptionsMenu();
		Menu m = shadowOf(d).getOptionsMenu(); p("menu", m);
		shadowOf(d).clickMenuItem(995);
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog(); p("dlg", dlg);
		dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		p("fav", hu.obratix.modules.institution.db.InstitutionAndroidHelper.isFavourite(new hu.miriria.citizencard.android.db.LocalDb(), 8L));
	}
}
