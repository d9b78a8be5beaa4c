/*
 * Preferences screen with headers that keeps its options menu shown by returning true without
 * calling the superclass.
 */
package hu.obratix.nfl.preferences;

import android.view.Menu;

import hu.obratix.android.preferences.PreferencesWithHeader;

public class NFLPreferencesWithHeader extends PreferencesWithHeader{

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}
	
}
