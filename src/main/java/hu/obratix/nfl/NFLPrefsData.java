/*
 * Preference keys for the NFL app; each stored name is the constant with an nfl. prefix, for
 * example nfl.MENU_MODE.
 */
package hu.obratix.nfl;

import hu.obratix.android.sharedprefs.SharedPrefProps;

public enum NFLPrefsData implements SharedPrefProps {

	MENU_MODE, CHOOSED_TEAMS, NEED_PAGER_REFRESH, CHOOSED_SKIN, 
	WIDGET_NEWS_POSITION, NICK_NAME;
	
	@Override
	public String propName() {
		return "nfl." + this.name();
	}

}
