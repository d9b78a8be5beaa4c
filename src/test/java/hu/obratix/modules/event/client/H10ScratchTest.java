package hu.obratix.modules.event.client;

import android.app.Activity;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.obratix.android.util.ObratixPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class H10ScratchTest {
	static void server() throws Exception {
		StandInServer s = new StandInServer(0, "/rest");
		new ObratixPrefs().setHttpServer(RuntimeEnvironment.getApplication(), s.getHostAndPort());
	}
	static Activity publicLife(MainActivity home) throws Exception {
		home.findViewById(hu.miriria.citizencard.R.id.footerBtnPublicLife).performClick();
		CitizencardRun.settle();
		return CitizencardRun.nextActivity(home);
	}
	@Test
	public void news() throws Exception {
		server();
		MainActivity home = CitizencardRun.startApp();
		Activity pl = publicLife(home);
		System.out.println("PL>>" + pl + CitizencardRun.texts(pl));
		CitizencardRun.clickMenuItem(pl, "Hírek");
		Activity list = CitizencardRun.nextActivity(pl);
		System.out.println("NLIST>>" + list + CitizencardRun.texts(list));
		CitizencardRun.clickMenuItem(list, "Megújul a Piac utca");
		Activity det = CitizencardRun.nextActivity(list);
		System.out.println("NDET>>" + det + CitizencardRun.texts(det));
	}
	@Test
	public void docs() throws Exception {
		server();
		MainActivity home = CitizencardRun.startApp();
		Activity pl = publicLife(home);
		CitizencardRun.clickMenuItem(pl, "Önkormányzat");
		Activity onk = CitizencardRun.nextActivity(pl);
		System.out.println("ONK>>" + onk + CitizencardRun.texts(onk));
		CitizencardRun.clickMenuItem(onk, "Rendeletek");
		Activity list = CitizencardRun.nextActivity(onk);
		System.out.println("DLIST>>" + list + CitizencardRun.texts(list));
		CitizencardRun.clickMenuItem(list, "A helyi adókról");
		Activity det = CitizencardRun.nextActivity(list);
		System.out.println("DDET>>" + det + CitizencardRun.texts(det));
		CitizencardRun.clickMenuItem(list, "2013");
		Activity sub = CitizencardRun.nextActivity(list);
		System.out.println("DSUB>>" + sub + CitizencardRun.texts(sub));
	}
	@Test
	public void events() throws Exception {
		server();
		MainActivity home = CitizencardRun.startApp();
		System.out.println("HOME>>" + CitizencardRun.texts(home));
		CitizencardRun.clickMenuItem(home, "Koncertek");
		Activity list = CitizencardRun.nextActivity(home);
		System.out.println("LIST>>" + list + CitizencardRun.texts(list));
		CitizencardRun.clickMenuItem(list, "Virágkarnevál koncert");
		Activity det = CitizencardRun.nextActivity(list);
		System.out.println("DET>>" + det + CitizencardRun.texts(det));
	}
}
