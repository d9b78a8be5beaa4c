/*
 * Supplies three preference XML resources, news, favourite team and other, in that order.
 */
package hu.obratix.nfl.modules;

import hu.obratix.android.preferences.IPreferenceList;
import hu.obratix.nfl.R;

public class PreferenceListNFL implements IPreferenceList {

    @Override
    public int[] preferenceXmls() {
        return new int[] {
                R.xml.preferences_news,
                R.xml.preferences_favorite_team,
                R.xml.preferences_other };
    }

}
