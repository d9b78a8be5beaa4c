/*
 * Preference keys for ObratixPrefs; each key string is the constant name prefixed with "vlcConf.",
 * such as vlcConf.IS_TEST_MODE.
 */
package hu.obratix.android.util;

import hu.obratix.android.sharedprefs.SharedPrefProps;

public enum  ObratixPrefsData implements SharedPrefProps {
	HTTP_SERVER_OVERRIDE,
	DISPLAY_WIDTH,
	DISPLAY_HEIGHT,
	IS_TEST_MODE
	;
	public String propName() {
		return "vlcConf." + name();
	}
}
