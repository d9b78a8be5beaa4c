/*
 * Menu-related shared preference keys, each stored under its enum name with a "menu." prefix.
 */
package hu.obratix.modules.menu.client;

import hu.obratix.android.sharedprefs.SharedPrefProps;

public enum MenuPrefsData implements SharedPrefProps {
	/**
	 * Eseménytár aloldal megjelenítés (programok vagy helyszínek).
	 */
	MENU_SUB_MODE,
	
	DESIGN_MODE,
	
	DESIGN_MODE_CHANGED,
	
	FIRST_RUN_THIS_VERSION
	;

	@Override
	public String propName() {
		// E.g. DESIGN_MODE is stored as "menu.DESIGN_MODE".
		return "menu." + name();
	}
}
