/*
 * Names the app's shared-preference keys; each key is the constant name prefixed with
 * citizencard_app., for example citizencard_app.MENU_MODE.
 */
package hu.obratix.nfl.modules.main;

import hu.obratix.android.sharedprefs.SharedPrefProps;

public enum CitizencardAppPrefsData implements SharedPrefProps {

    MENU_MODE,
    ASK_MENU_MODE_AT_START,
    ASK_HOLIDAY_ALERT_AT_START,
    INFORMATION_DIALOG_NEXT;

    @Override
    public String propName() {
        return "citizencard_app." + name();
    }

}
