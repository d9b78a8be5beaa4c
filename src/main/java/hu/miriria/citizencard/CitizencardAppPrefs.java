/*
 * Reads and writes the app's settings in the default shared preferences: the menu mode and whether
 * to ask for it at start, a holiday alert flag stored under a key that holds the current day, and
 * information dialog flags whose key can end in a dialog id. Each flag reader takes a default that
 * applies until a matching key has been written. Each disabling method writes false under the same
 * key its reader checks and saves with commit, so the dialog classes that call them see the change
 * on the next check.
 */
package hu.miriria.citizencard;

import static hu.miriria.citizencard.CitizencardAppPrefsData.ASK_HOLIDAY_ALERT_AT_START;
import static hu.miriria.citizencard.CitizencardAppPrefsData.ASK_MENU_MODE_AT_START;
import static hu.miriria.citizencard.CitizencardAppPrefsData.INFORMATION_DIALOG_NEXT;
import static hu.miriria.citizencard.CitizencardAppPrefsData.MENU_MODE;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import hu.obratix.android.sharedprefs.ClientData;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Configuration loaded from shared prefs.
 */
public class CitizencardAppPrefs extends ClientData<CitizencardAppPrefsData> {
	/**
	 * Formats the current date as a two-digit year, month and day, e.g. 5 January 2015 gives
	 * "150105"; this is used as a key suffix so each calendar day gets its own holiday key.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");

	/**
	 * 
	 * @param context
	 * @return true, if holiday alert should be visible
	 */
	public boolean isHolydayDailyAlertVisible(Context context) {		
		
		// current date to string: eg 140327
		String date = sdf.format(new Date());
				
	// => 'citizencard_app.ASK_HOLIDAY_ALERT_AT_START_140327'
	
	SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		
		// A key that has not been written yet reads as true, so the alert counts as visible on any
		// day it has not been switched off; switching it off one day leaves the next day's key
		// unset.
		return prefs.getBoolean(
				ASK_HOLIDAY_ALERT_AT_START.propName() + "_" + date, true);
	}

	public void disableHolydayDailyAlertVisible(Context context) {
		
		// current date to string: eg 140327
		String date = sdf.format(new Date());
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		SharedPreferences.Editor edit = prefs.edit();
		
		// => 'citizencard_app.ASK_HOLIDAY_ALERT_AT_START_140327'
		edit.putBoolean(ASK_HOLIDAY_ALERT_AT_START.propName() + "_" + date, false);
		edit.commit();
	}

	public boolean isAskMenuMode(Context context, boolean defSetting) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		return prefs.getBoolean(
				ASK_MENU_MODE_AT_START.propName(), defSetting);
	}

	/**
	 * Stores the chosen mode and the ask flag in one commit, so both values change together.
	 */
	public void setAskMenuModeAtStart(Context context, String mode, boolean visible) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		SharedPreferences.Editor edit = prefs.edit();

		edit.putString(MENU_MODE.propName(), mode);
		edit.putBoolean(ASK_MENU_MODE_AT_START.propName(), visible);
		edit.commit();
	}

	/**
	 * Only switches off the start-up question; the stored menu mode is left as it was.
	 */
	public void clearAskMenuMode(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		SharedPreferences.Editor edit = prefs.edit();

		edit.putBoolean(ASK_MENU_MODE_AT_START.propName(), false);
		edit.commit();
	}

	public void setMenuMode(Context context, String mode) {
		setString(context, MENU_MODE, mode);
	}

	/**
	 * Falls back to "local_citizen" when no mode has been stored, the same default
	 * MenuModeSelectDialog uses to choose its preselected option.
	 */
	public String getMenuMode(Context context) {
		return getString(context, MENU_MODE, "local_citizen");
	}

	/**
	 * Uses no id suffix, so this and the other overload without an id share one key, the prefix
	 * name alone.
	 */
	public void disableInformationDialogVisible(Context context) {
		disableInformationDialogVisible(context, "");
	}

	public boolean isInformationDialogVisible(Context context, boolean defaultValue) {
		return isInformationDialogVisible(context, "", defaultValue);
	}

	/**
	 * Ellenőrzi, hogy mindenféle eseten a megadott azonosítóval jelenjen meg
	 * a popup dialog.
	 * @param context
	 * @param disablingId
	 * @param defaultValue
	 * @return
	 */
	
	public boolean isInformationDialogVisible(Context context, String disablingId, boolean defaultValue) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// The key is the property name with the id appended directly, with no separator, so each
		// distinct id is switched off on its own while calls without an id share the bare key.
		return prefs.getBoolean(
				INFORMATION_DIALOG_NEXT.propName() + disablingId, defaultValue);
	}

	public void disableInformationDialogVisible(Context context, String disablingId) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		SharedPreferences.Editor edit = prefs.edit();

		edit.putBoolean(INFORMATION_DIALOG_NEXT.propName() + disablingId, false);
		edit.commit();
	}

}
