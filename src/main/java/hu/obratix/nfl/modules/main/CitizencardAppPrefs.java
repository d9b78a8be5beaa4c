/*
 * Reads and writes app settings in the default shared preferences, under keys built by
 * CitizencardAppPrefsData: the menu mode, whether to ask for it at start, a per-day holiday alert
 * flag and the information-dialog flag. Some methods use SharedPreferences directly, others the
 * ClientData helpers setString, getString, setBoolean and getBoolean.
 */
package hu.obratix.nfl.modules.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import hu.obratix.android.sharedprefs.ClientData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CitizencardAppPrefs extends ClientData<CitizencardAppPrefsData> {

    /**
     * Day-resolution pattern (two-digit year, month, day) used to suffix the holiday alert key, so
     * the flag starts fresh each calendar day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");

    public boolean isHolydayDailyAlertVisible(Context context) {
        String date = sdf.format(new Date());
        SharedPreferences prefManager = PreferenceManager
                .getDefaultSharedPreferences(context);

        // The key is the property name plus an underscore plus today's date, so every day has its
        // own key.
        String key = CitizencardAppPrefsData.ASK_HOLIDAY_ALERT_AT_START
                .propName() + "_" + date;

        // Defaults to true, so the alert is visible on any day it has not been disabled.
        return prefManager.getBoolean(key, true);
    }

    public void disableHolydayDailyAlertVisible(Context context) {
        // Builds the same key as isHolydayDailyAlertVisible, so disabling affects only today's
        // key.
        String date = sdf.format(new Date());
        SharedPreferences prefManager = PreferenceManager
                .getDefaultSharedPreferences(context);

        String key = CitizencardAppPrefsData.ASK_HOLIDAY_ALERT_AT_START
                .propName() + "_" + date;

        SharedPreferences.Editor edit = prefManager.edit();
        edit.putBoolean(key, false);
        edit.commit();
    }

    public boolean isAskMenuMode(Context context, boolean defaultValue) {
        SharedPreferences prefManager = PreferenceManager
                .getDefaultSharedPreferences(context);

        return prefManager
                .getBoolean(
                        CitizencardAppPrefsData.ASK_MENU_MODE_AT_START
                                .propName(), defaultValue);
    }

    /**
     * Writes the menu mode and the ask flag in one commit, so both change together.
     */
    public void setAskMenuModeAtStart(Context context, String value, boolean askValue) {
        SharedPreferences prefManager = PreferenceManager
                .getDefaultSharedPreferences(context);

        SharedPreferences.Editor edit = prefManager.edit();
        edit.putString(CitizencardAppPrefsData.MENU_MODE.propName(),
                value);
        edit.putBoolean(
                CitizencardAppPrefsData.ASK_MENU_MODE_AT_START.propName(),
                askValue);
        edit.commit();
    }

    /**
     * Turns off only the ask flag; the stored menu mode stays.
     */
    public void clearAskMenuMode(Context context) {
        SharedPreferences prefManager = PreferenceManager
                .getDefaultSharedPreferences(context);

        SharedPreferences.Editor edit = prefManager.edit();
        edit.putBoolean(
                CitizencardAppPrefsData.ASK_MENU_MODE_AT_START.propName(),
                false);
        edit.commit();
    }

    public void setMenuMode(Context context, String value) {
        setString(context, CitizencardAppPrefsData.MENU_MODE, value);
    }

    public String getMenuMode(Context context) {
        // Falls back to local_citizen when no mode is stored; MainActivity compares this value to
        // decide whether to restart.
        return getString(context,
                CitizencardAppPrefsData.MENU_MODE, "local_citizen");
    }

    public void disableInformationDialogVisible(Context context) {
        setBoolean(context,
                CitizencardAppPrefsData.INFORMATION_DIALOG_NEXT,
                false);
    }

    public boolean isInformationDialogVisible(Context context, boolean def) {
        return getBoolean(context,
                CitizencardAppPrefsData.INFORMATION_DIALOG_NEXT, def);
    }
}
