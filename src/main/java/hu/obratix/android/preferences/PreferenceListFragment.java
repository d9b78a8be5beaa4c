package hu.obratix.android.preferences;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.ListFragment;

import roboguice.RoboGuice;

/**
 * Preference screen as a support list fragment, so it can live in a FragmentActivity. It inflates
 * the app's preference XMLs (IPreferenceList, in their order) into one screen in onCreate, so
 * subclasses can find the preferences right after super.onCreate, and tells the activity about
 * each one if it is an OnPreferenceAttachedListener. PreferenceManager's Activity constructor and
 * inflateFromResource are framework methods outside the public SDK (public in android-all).
 */
public class PreferenceListFragment extends ListFragment {

	private static final int FIRST_REQUEST_CODE = 100;

	/**
	 * Told about each preference XML added to the screen.
	 */
	public interface OnPreferenceAttachedListener {
		void onPreferenceAttached(PreferenceScreen root, int xmlId);
	}

	private PreferenceScreen preferenceScreen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceManager preferenceManager = new PreferenceManager(getActivity(), FIRST_REQUEST_CODE);
		for (int xml : RoboGuice.getInjector(getActivity()).getInstance(IPreferenceList.class).preferenceXmls()) {
			preferenceScreen = preferenceManager.inflateFromResource(getActivity(), xml, preferenceScreen);
			if (getActivity() instanceof OnPreferenceAttachedListener) {
				((OnPreferenceAttachedListener) getActivity()).onPreferenceAttached(preferenceScreen, xml);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		preferenceScreen.bind(getListView());
		setListShown(true);
	}

	public Preference findPreference(CharSequence key) {
		return preferenceScreen.findPreference(key);
	}

}
