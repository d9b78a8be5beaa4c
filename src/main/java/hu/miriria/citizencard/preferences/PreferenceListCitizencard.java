package hu.miriria.citizencard.preferences;

import hu.miriria.citizencard.R;
import hu.obratix.android.preferences.IPreferenceList;

/**
 * This app's preference XML resources, shown in this order.
 */
public class PreferenceListCitizencard implements IPreferenceList {

	@Override
	public int[] preferenceXmls() {
		return new int[] { R.xml.preferences_menu_mode, R.xml.preferences_design_mode,
				R.xml.preferences_news, R.xml.preferences_user_address, R.xml.preferences_other };
	}

}
