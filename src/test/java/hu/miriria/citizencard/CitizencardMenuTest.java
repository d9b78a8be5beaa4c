package hu.miriria.citizencard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.modules.event.client.EventListView;
import hu.obratix.modules.facebook.client.FacebookPostListView;
import hu.obratix.modules.menu.client.MenuListFragment;
import hu.obratix.modules.menu.client.MenuListView;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.menu.client.MenuPrefsData;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home menu opens MENU, LIST and FUNCTION items; list design; back confirms and logs out. */
@RunWith(RobolectricTestRunner.class)
public class CitizencardMenuTest {

	@Test
	public void menuListAndFunctionItemsOpenTheirScreens() throws Exception {
		MainActivity home = CitizencardRun.startApp();
		// MENU: a submenu screen listing the group's children
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_tv_radio_mozi));
		Activity sub = CitizencardRun.nextActivity(home);
		assertEquals(MenuListView.class, sub.getClass());
		String texts = CitizencardRun.texts(sub);
		assertTrue(texts, texts.contains(home.getString(R.string.menu_mozi)) && texts.contains(home.getString(R.string.menu_tv_radio_menu)));
		// LIST: the event list filtered to the node's category from the asset DB
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_koncert));
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(EventListView.class.getName(), list.getComponent().getClassName());
		assertEquals(1, ((List<?>) list.getSerializableExtra("ItemsListView_FILTER_CATEGORY_ID_LIST")).size());
		// FUNCTION: the fan page of the public life menu
		home.findViewById(R.id.footerBtnPublicLife).performClick();
		home = (MainActivity) CitizencardRun.nextActivity(home);
		CitizencardRun.clickMenuItem(home, home.getString(R.string.menu_fan_feed));
		assertEquals(FacebookPostListView.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void listDesignAndBackConfirmsAndResetsCredentials() throws Exception {
		new MenuPrefs().setString(RuntimeEnvironment.getApplication(), MenuPrefsData.DESIGN_MODE, "list");
		LoginPrefs login = new LoginPrefs();
		login.storeManualCredentials("anna@example.org", "secret", true, true, RuntimeEnvironment.getApplication());
		MainActivity home = CitizencardRun.startApp();
		assertTrue(home.getSupportFragmentManager().findFragmentByTag(GeneralFragmentScreen.fragment_main_content) instanceof MenuListFragment);
		assertTrue(login.isUserLoggedIn(home));

		home.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CitizencardRun.settle();
		assertTrue(home.isFinishing());
		assertFalse(login.isUserLoggedIn(home));
	}
}
