/*
 * Settings screen built on GeneralFragmentScreen with the preference_screen layout; it sets its
 * title from lbl_settings and accepts preference-attached callbacks without acting on them.
 */
package hu.obratix.android.preferences;

import android.os.Bundle;
import android.preference.PreferenceScreen;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

/**
 * Preferences activity is indeed General Screen.
 */
public class PreferencesWithHeader extends GeneralFragmentScreen implements PreferenceListFragment.OnPreferenceAttachedListener, IPreferenceView {

    /**
     * Constructor.
     */
    public PreferencesWithHeader() {
        super(R.layout.preference_screen);
    }

    @Override
    public void onPreferenceAttached(PreferenceScreen root, int xmlId) {
        
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
        super.onCreateImpl(savedInstanceState);
        // Runs after the parent's creation step, so the title is set once the parent setup has
        // finished.
        setTitle(getResources().getString(R.string.lbl_settings));
    }

}
