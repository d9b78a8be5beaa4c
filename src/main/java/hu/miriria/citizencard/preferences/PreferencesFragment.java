/*
 * Builds a settings screen: onCreate looks up preference entries by key, attaches change and click
 * listeners, and then fills their summaries. Change listeners copy the label of the chosen list
 * entry into its summary, and some also write the value to the app's own preference stores. Click
 * listeners open other screens, or start a server sync whose callback refreshes the last-sync
 * summary. setSummaries and the listeners rely on the fields that onCreate assigns, so those
 * lookups must come first.
 */
package hu.miriria.citizencard.preferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import hu.obratix.android.preferences.PreferenceListFragment;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.ICallback;
import hu.obratix.modules.institution.client.AddressListFilter;
import hu.obratix.modules.institution.client.AddressListView;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.menu.enumertaion.FunctionMenuType;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.modules.userfeedback.client.UserFeedbackView;
import hu.obratix.modules.webview.client.GeneralWebView;
import hu.obratix.serversync.SyncServiceOperations;
import hu.miriria.citizencard.CitizencardAppPrefs;
import hu.miriria.citizencard.R;

import java.util.List;

public class PreferencesFragment extends PreferenceListFragment {
	/**
	 * The default shared preferences of the activity; only sortButton reads or writes through this
	 * field.
	 */
	private SharedPreferences sharedPreferences;
	CheckBoxPreference askMenuPref;
	ListPreference menuModePref;
	ListPreference newsCacheExpiringMinutesPrefs;
	ListPreference designModePref;
	Preference addressPref;
	Preference snycPref;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());

		addressPref = findPreference("address");
		if (addressPref != null) {
			addressPref.setOnPreferenceClickListener(onClickAddress);
			addressPref
					.setLayoutResource(R.layout.preference_summary);
		}
		findPreference("reportToDeveloper")
				.setOnPreferenceClickListener(onClickReportToDeveloper);
		findPreference("reportToDeveloper")
				.setLayoutResource(R.layout.preference_summary);
		// Each optional entry is null-checked, so a hierarchy without that key just skips its
		// wiring and its summary.
		askMenuPref = (CheckBoxPreference) findPreference("citizencard_app.ASK_MENU_MODE_AT_START");
		if (askMenuPref != null) {
			askMenuPref.setOnPreferenceChangeListener(onAskMenuModeChanged);
		}
		menuModePref = (ListPreference) findPreference("citizencard_app.MENU_MODE");
		if (menuModePref != null) {
			menuModePref.setOnPreferenceChangeListener(onMenuModeChanged);
			menuModePref.setLayoutResource(R.layout.preference_summary);
		}
		designModePref = (ListPreference) findPreference("menu.DESIGN_MODE");
		if (designModePref != null) {
			designModePref.setOnPreferenceChangeListener(onDesignModeChanged);
			designModePref.setLayoutResource(R.layout.preference_summary);
		}
		newsCacheExpiringMinutesPrefs = (ListPreference) findPreference("citizencard_app.NEWS_CACHE_EXPIRING_MINUTES");
		if (newsCacheExpiringMinutesPrefs != null) {
			newsCacheExpiringMinutesPrefs
					.setOnPreferenceChangeListener(onNewsCacheExpiringChanged);
			newsCacheExpiringMinutesPrefs
					.setLayoutResource(R.layout.preference_summary);
		}
		snycPref = findPreference("last_sync_time");
		if (snycPref != null) {
			snycPref.setOnPreferenceClickListener(onClickSync);
			snycPref.setLayoutResource(R.layout.preference_summary);
		}
		findPreference("terms_of_use")
				.setOnPreferenceClickListener(onTermsOfUse);
		findPreference("terms_of_use")
				.setLayoutResource(R.layout.preference_summary);
		// Runs after every lookup above, because it reads the fields they fill.
		setSummaries();
		displayVersionName();
	}

	/**
	 * Keeps the menu-mode list disabled while asking at start is on, and writes the flipped ask
	 * flag back together with the current menu mode.
	 */
	Preference.OnPreferenceChangeListener onAskMenuModeChanged = new Preference.OnPreferenceChangeListener() {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			Boolean b = (Boolean) newValue;
			// newValue is the new checkbox state; checking the box disables the list.
			menuModePref.setEnabled(!b);
			menuModePref.setSummary(menuModePref.getEntry());
			CitizencardAppPrefs pref = new CitizencardAppPrefs();
			// Reads the flag stored before this change (default false), so negating it gives the
			// new state to store.
			boolean aske = pref.isAskMenuMode(getActivity(), false);
			pref.setAskMenuModeAtStart(getActivity(),
					pref.getMenuMode(getActivity()), !aske);
			// Returning true lets the checkbox persist its own new value as well.
			return true;
		}
	};

	Preference.OnPreferenceChangeListener onMenuModeChanged = new Preference.OnPreferenceChangeListener() {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			ListPreference lp = (ListPreference) preference;
			String textOfValue = "";
			CharSequence[] values = lp.getEntryValues();
			CharSequence[] entries = lp.getEntries();
			// Maps the stored value to its visible label by position: if the values were ["0","1"]
			// and the entries ["A","B"], a newValue of "1" gives "B". A value with no match leaves
			// the summary empty.
			for (int i = 0; i < values.length; i++) {
				if (values[i].equals(newValue)) {
					textOfValue = (String) entries[i];
					break;
				}
			}
			lp.setSummary(textOfValue);
			return true;
		}
	};

	/**
	 * Same value-to-label lookup as for the menu mode, applied to the design mode list.
	 */
	Preference.OnPreferenceChangeListener onDesignModeChanged = new Preference.OnPreferenceChangeListener() {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			ListPreference lp = (ListPreference) preference;
			String textOfValue = "";
			CharSequence[] values = lp.getEntryValues();
			CharSequence[] entries = lp.getEntries();
			for (int i = 0; i < values.length; i++) {
				if (values[i].equals(newValue)) {
					textOfValue = (String) entries[i];
					break;
				}
			}
			lp.setSummary(textOfValue);
			return true;
		}
	};

	Preference.OnPreferenceChangeListener onNewsCacheExpiringChanged = new Preference.OnPreferenceChangeListener() {
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			// Setting the value first makes getEntry return the label of the new choice, since the
			// listener runs before the list stores the value itself.
			if (newValue instanceof String) {
				newsCacheExpiringMinutesPrefs.setValue((String) newValue);
				// A value that is not a number makes parseInt throw NumberFormatException, and the
				// listener then does not return.
				int intValue = Integer.parseInt((String) newValue);
				NewsPrefs prefs = new NewsPrefs();
				prefs.setCacheExpiringMinutes(getActivity(), intValue);
				newsCacheExpiringMinutesPrefs
						.setSummary(newsCacheExpiringMinutesPrefs.getEntry());
			}
			return true;
		}
	};

	Preference.OnPreferenceClickListener onClickAddress = new Preference.OnPreferenceClickListener() {
		@Override
		public boolean onPreferenceClick(Preference preference) {

			Intent intent = new Intent(getActivity(), AddressListView.class);
			// A parentId of -1 together with the filter below starts the address list with the
			// address management title.
			intent.putExtra("parentId", -1l);
			intent.putExtra(
					"ItemsListView_FILTER_PARAM",
					new AddressListFilter(getActivity().getResources()
							.getString(R.string.address_management)));
			startActivity(intent);
			return true;
		}
	};

	Preference.OnPreferenceClickListener onClickSync = new Preference.OnPreferenceClickListener() {
		@Override
		public boolean onPreferenceClick(Preference preference) {
			final SyncServiceOperations oper = new SyncServiceOperations(
					getActivity());
			// The callback ignores the result and only reloads the last sync time into the
			// summary; that method checks whether the fragment is still attached.
			oper.sync(null, new DefaultCallback<List<Boolean>>() {

				@Override
				public void receiveResult(Bundle resultData,
						List<Boolean> result) {
					displayLastSyncTime();
				}
			});
			return true;
		}
	};

	Preference.OnPreferenceClickListener onClickReportToDeveloper = new Preference.OnPreferenceClickListener() {
		@Override
		public boolean onPreferenceClick(Preference preference) {
			final Intent intent = new Intent(getActivity(),
					UserFeedbackView.class);
			startActivity(intent);
			// Returning false reports the click as not handled, unlike the other click listeners,
			// which return true.
			return false;
		}
	};

	Preference.OnPreferenceClickListener onTermsOfUse = new Preference.OnPreferenceClickListener() {
		// Opens a local file with web view
		@Override
		public boolean onPreferenceClick(Preference preference) {
			Intent i = new Intent(getActivity(),
					GeneralWebView.class);
			// The web view is told to load termsOfUse.html from local assets and use the terms
			// title.
			i.putExtra("file_from",
					FunctionMenuType.WEB_VIEW_LOCAL_ASSET.name());
			i.putExtra(
					"html_file_name",
					"termsOfUse.html");
			i.putExtra(
					"title_resource_id",
					getResources().getString(R.string.title_terms));
			startActivity(i);
			return true;
		}
	};

	/**
	 * Shows a yes/cancel dialog that cannot be dismissed with back. Only the yes button runs cb,
	 * after closing the dialog; cancel just closes it.
	 */
	public void showDecision(int msgId, final ICallback cb) {
		final Activity c = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setMessage(msgId);
		// Without this, back or an outside tap would close the dialog with neither button's
		// action.
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.btn_yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						cb.callback();
					}
				});
		builder.setNegativeButton(R.string.btn_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Puts the formatted last sync time into the sync entry's summary. The activity check matters
	 * because the sync callback can arrive after the fragment has left its activity.
	 */
	private void displayLastSyncTime() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			InstitutionPrefs prefs = new InstitutionPrefs();
			long lastSyncTime = prefs.getLastSyncTime(getActivity());
			snycPref.setSummary(DateTimeUtil.formatDateTime(lastSyncTime));
		}
	}

	private void displayVersionName() {
		try {
			Context c = getActivity();
			String initDbVer = c.getResources().getString(
					R.string.config_database_version);
			String serverUrl = c.getResources().getString(
					R.string.config_server_url);
			PackageInfo packageInfo = c.getPackageManager().getPackageInfo(
					c.getPackageName(), 0);

			// Produces two lines, the version, build code and database version, then the server
			// URL, for example "v 1.2 (build:7, db:3)" and the URL beneath it.
			String versionName = "v " + packageInfo.versionName + " (build:"
					+ packageInfo.versionCode + ", db:" + initDbVer + ")\n"
					+ serverUrl;
			findPreference("app_version").setSummary(versionName);
			findPreference("app_version").setLayoutResource(
					R.layout.preference_summary);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the stored state into the widgets when the screen opens. The checkbox is set first
	 * because the menu-mode enablement below reads it.
	 */
	private void setSummaries() {
		// checkboxok kezelése
		if (askMenuPref != null) {
			CitizencardAppPrefs pref = new CitizencardAppPrefs();
			// The ask flag comes from the app's own prefs store, not from the checkbox's persisted
			// value, and defaults to false.
			boolean aske = pref.isAskMenuMode(getActivity(), false);
			askMenuPref.setChecked(aske);
		}
		if (menuModePref != null && askMenuPref != null) {
			boolean b = askMenuPref.isChecked();
			menuModePref.setEnabled(!b);
			// getEntry gives the label of the current value, or null if no value is set.
			menuModePref.setSummary(menuModePref.getEntry());
		}
		// szövegek kezelője
		if (newsCacheExpiringMinutesPrefs != null) {
			newsCacheExpiringMinutesPrefs
					.setSummary(newsCacheExpiringMinutesPrefs.getEntry());
		}
		// designmod
		if (designModePref != null) {
			designModePref.setSummary(designModePref.getEntry());
		}
		// Also fills the sync summary, which the onCreate lookup of last_sync_time must have
		// assigned.
		displayLastSyncTime();

	}

	/**
	 * Closes the gap left by a removed button slot. Each slot from deleteButton to 3 takes the
	 * keys of the next slot, and slot 4 is reset to empty. For deleteButton 2, slot 3 moves to 2,
	 * slot 4 moves to 3, and slot 4 is cleared. A deleteButton of 5 or more changes nothing.
	 */
	private void sortButton(int deleteButton) {
		String activityParameter;
		String activityName;
		int buttonImageResource;
		String url;
		long buttonImageBitmap;
		SharedPreferences.Editor editor = this.sharedPreferences.edit();
		for (int i = deleteButton; i < 5; i++) {
			if (i < 4) {
				// Keys are built as the slot number plus a suffix, such as "3_url"; missing keys
				// read as an empty string, or -1 for the image fields.
				activityParameter = this.sharedPreferences.getString((i + 1)
						+ "_activityParameter", "");
				activityName = this.sharedPreferences.getString((i + 1)
						+ "_activityName", "");
				url = this.sharedPreferences.getString((i + 1) + "_url", "");
				buttonImageResource = this.sharedPreferences.getInt((i + 1)
						+ "_buttonImageResource", -1);
				buttonImageBitmap = this.sharedPreferences.getLong((i + 1)
						+ "_buttonImageBitmap", -1l);
				editor.putString(i + "_activityParameter", activityParameter);
				editor.putString(i + "_activityName", activityName);
				editor.putString(i + "_url", url);
				editor.putInt(i + "_buttonImageResource", buttonImageResource);
				editor.putLong(i + "_buttonImageBitmap", buttonImageBitmap);
				// Each step is committed on its own, so an interruption leaves the slots already
				// shifted written.
				editor.commit();
			} else {
				editor.putString(i + "_activityParameter", "");
				editor.putString(i + "_activityName", "");
				editor.putString(i + "_url", "");
				// Unlike the shifted slots, whose image resource can be -1, the cleared last slot
				// gets the default button image.
				editor.putInt(i + "_buttonImageResource", R.drawable.button_img);
				editor.putLong(i + "_buttonImageBitmap", -1l);
				editor.commit();
			}
		}
	}
}
