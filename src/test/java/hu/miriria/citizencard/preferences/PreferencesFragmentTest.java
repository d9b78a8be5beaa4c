package hu.miriria.citizencard.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.ListPreference;
import android.preference.Preference;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.MainActivity;
import hu.miriria.citizencard.R;
import hu.obratix.android.preferences.PreferencesWithHeader;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.modules.userfeedback.client.UserFeedbackView;
import hu.obratix.modules.webview.client.GeneralWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen from the home menu's options; each item does what it names. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesFragmentTest {

	@Test
	public void settingsChangeMenuDesignAndNewsCacheAndOpenTheirScreens() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		shadowOf(home).clickMenuItem(R.id.mi_settings);
		PreferencesWithHeader settings = (PreferencesWithHeader) CitizencardRun.nextActivity(home);
		assertTrue(CitizencardRun.texts(settings).contains(settings.getString(R.string.preferences_menu_mode)));

		choose(settings, "menu.DESIGN_MODE", "list");
		assertEquals(R.layout.menu_screen_list, new MenuPrefs().getMenuLayout(home));
		assertTrue(home.checkIfRestartNeeded());
		choose(settings, "citizencard_app.NEWS_CACHE_EXPIRING_MINUTES", "60");
		assertEquals(60, new NewsPrefs().getCacheExpiringMinutes(home));
		assertEquals("Óránként", pref(settings, "citizencard_app.NEWS_CACHE_EXPIRING_MINUTES").getSummary());

		click(settings, "terms_of_use");
		Activity terms = CitizencardRun.nextActivity(settings);
		assertTrue(terms instanceof GeneralWebView);
		assertEquals("file:///android_asset/termsOfUse.html",
				shadowOf((WebView) terms.findViewById(R.id.helpWebView)).getLastLoadedUrl());
		terms.getAssets().open("termsOfUse.html").close();
		click(settings, "reportToDeveloper");
		assertTrue(CitizencardRun.nextActivity(settings) instanceof UserFeedbackView);
	}

	private static Preference pref(FragmentActivity a, String key) {
		return ((PreferencesFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_preferences")).findPreference(key);
	}

	/** What a list preference does when an entry is picked in its dialog. */
	private static void choose(FragmentActivity a, String key, String value) {
		ListPreference p = (ListPreference) pref(a, key);
		if (p.getOnPreferenceChangeListener().onPreferenceChange(p, value)) {
			p.setValue(value);
		}
	}

	private static void click(FragmentActivity a, String key) {
		Preference p = pref(a, key);
		p.getOnPreferenceClickListener().onPreferenceClick(p);
	}
}
