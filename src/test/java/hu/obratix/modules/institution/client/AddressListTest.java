package hu.obratix.modules.institution.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.preference.Preference;
import android.widget.ListView;

import hu.miriria.citizencard.CitizencardRun;
import hu.miriria.citizencard.R;
import hu.miriria.citizencard.preferences.PreferencesFragment;
import hu.obratix.android.preferences.PreferencesWithHeader;
import hu.obratix.modules.poi.client.PoiDetailTest;
import hu.obratix.modules.poi.client.PoiDetailView;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The favourite places from the settings; a signed-in user's favourites sync both ways with
 * the server (those saved on another device arrive, those marked or removed here are sent).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

	@Test
	public void favouritesSyncWithServerAndListInSettings() throws Exception {
		// a remembered user, who marked the grammar school as a favourite on another device
		new LoginPrefs().storeManualCredentials("anna@example.org", "anna123", true, true, RuntimeEnvironment.getApplication());
		PoiDetailView museum = PoiDetailTest.museum();
		shadowOf(museum).clickMenuItem(995);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		assertEquals("FAVORITE", server().get(8L));

		shadowOf(museum).clickMenuItem(R.id.mi_settings);
		PreferencesWithHeader settings = (PreferencesWithHeader) CitizencardRun.nextActivity(museum);
		Preference address = ((PreferencesFragment) settings.getSupportFragmentManager().findFragmentByTag("fragment_preferences"))
				.findPreference("address");
		address.getOnPreferenceClickListener().onPreferenceClick(address);
		AddressListView favourites = (AddressListView) CitizencardRun.nextActivity(settings);
		String texts = CitizencardRun.texts(favourites);
		assertTrue(texts, texts.contains("Déri Múzeum") && texts.contains("Kossuth Lajos Gimnázium"));

		// long click, "remove from favourites", yes
		ListView list = (ListView) favourites.findViewById(R.id.main_list);
		int row = texts.indexOf("Déri Múzeum") < texts.indexOf("Kossuth Lajos Gimnázium") ? 1 : 0;
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, 0);
		Dialog options = ShadowDialog.getLatestDialog();
		ListView optionList = (ListView) options.findViewById(R.id.sd_simpleselect_list);
		optionList.getAdapter().getView(0, null, optionList).findViewById(R.id.check).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		assertFalse(CitizencardRun.texts(favourites).contains("Kossuth Lajos Gimnázium"));
		assertEquals("NONE", server().get(2L));
	}

	private static Map<Object, Object> server() {
		return CitizencardRun.standIn().getInstitutionPrefs("anna@example.org");
	}
}
