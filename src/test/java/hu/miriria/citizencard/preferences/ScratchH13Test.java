package hu.miriria.citizencard.preferences;

import hu.miriria.citizencard.CitizencardRun;
import hu.obratix.android.preferences.PreferencesWithHeader;
import hu.obratix.modules.help.client.HelpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchH13Test {
	@Test
	public void prefs() throws Exception { CitizencardRun.startServer();
		PreferencesWithHeader p = Robolectric.buildActivity(PreferencesWithHeader.class).setup().get();
		System.out.println("PREFS:\n" + CitizencardRun.texts(p));
	}
	@Test
	public void help() throws Exception { CitizencardRun.startServer();
		HelpView p = Robolectric.buildActivity(HelpView.class).setup().get();
		System.out.println("HELP:\n" + CitizencardRun.texts(p) + org.robolectric.Shadows.shadowOf((android.webkit.WebView) p.findViewById(hu.obratix.base.R.id.helpWebView)).getLastLoadedUrl());
	}
}
