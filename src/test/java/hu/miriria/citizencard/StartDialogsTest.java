package hu.miriria.citizencard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import hu.obratix.android.view.fragment.BaseFragment.FragmentEvent;
import hu.obratix.base.util.DateTimeHelper;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.menu.client.MenuPrefsData;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs of the home screen, and the menu sub mode and menu mode that shape the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartDialogsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void menuModeChosenAtStartShapesTheMenu() throws Exception {
		// "ask at start" ticked in the settings; the public life menu chosen earlier
		new CitizencardAppPrefs().setAskMenuModeAtStart(app, "local_citizen", true);
		new MenuPrefs().setString(app, MenuPrefsData.MENU_SUB_MODE, "public_life");
		MainActivity home = CitizencardRun.startApp();
		String office = app.getString(R.string.menu_onkormanyzat);
		assertTrue(CitizencardRun.texts(home).contains(office));

		Dialog dialog = CitizencardRun.shownDialog(MenuModeSelectDialog.class);
		((RadioGroup) dialog.findViewById(R.id.radioGroupMenuMode)).check(R.id.radioTourist);
		((CheckBox) dialog.findViewById(R.id.chkbox_menu_mode)).setChecked(true);
		dialog.findViewById(R.id.btnOkMenuMode).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		String texts = CitizencardRun.texts(home);
		assertFalse(texts, texts.contains(office));
		assertTrue(texts, texts.contains(app.getString(R.string.menu_hirek_list)));
		assertEquals("tourist", new CitizencardAppPrefs().getMenuMode(app));
		assertFalse(new CitizencardAppPrefs().isAskMenuMode(app, true));
	}

	@Test
	public void placesSubModeFromFooterAndHolidayAlertHiddenForTheDay() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		home.findViewById(R.id.footerBtnPlaces).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		assertEquals("places", new MenuPrefs().getString(app, MenuPrefsData.MENU_SUB_MODE, null));
		assertTrue(CitizencardRun.texts(home).contains(app.getString(R.string.menu_latnivalo)));
		home.onFragmentEvent(null, FragmentEvent.action_search);
		assertEquals("institution", shadowOf(home).getNextStartedActivity().getStringExtra("ACTIVE_MENU_URL"));
		// the alert comes on the holidays that DateTimeHelper lists
		boolean holiday = DateTimeHelper.getDayOfWeek(Calendar.getInstance(), true) != 0;
		assertEquals(holiday, CitizencardRun.shownDialog(HolidayAlertDialog.class) != null);

		HolidayAlertDialog alert = new HolidayAlertDialog(home);
		alert.show();
		((CheckBox) alert.findViewById(R.id.chkbox_holiday_alert)).setChecked(true);
		alert.findViewById(R.id.btn_close).performClick();
		assertFalse(alert.isShowing());
		assertFalse(new CitizencardAppPrefs().isHolydayDailyAlertVisible(app));
	}

	@Test
	public void informationDialogClosedWithCheckboxStaysHidden() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean(CitizencardAppPrefsData.INFORMATION_DIALOG_NEXT.propName(), true).commit();
		MainActivity home = CitizencardRun.startApp();
		Dialog dialog = CitizencardRun.shownDialog(InformationDialog.class);
		assertTrue(CitizencardRun.texts(dialog.getWindow().getDecorView()).contains(app.getString(R.string.information_dialog_descr)));
		((CheckBox) dialog.findViewById(R.id.chkbox_nomore_dialog)).setChecked(true);
		dialog.findViewById(R.id.btn_close).performClick();
		assertFalse(dialog.isShowing());

		ShadowDialog.reset();
		home.finish();
		CitizencardRun.startApp();
		assertEquals(null, CitizencardRun.shownDialog(InformationDialog.class));
	}
}
