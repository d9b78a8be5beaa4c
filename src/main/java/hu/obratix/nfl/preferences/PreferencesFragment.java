/*
 * Settings fragment that connects entries of the loaded preference hierarchy to listeners and
 * keeps their summaries matched to stored values. onCreate finds entries by key and attaches click
 * listeners that open the feedback, favorite team, skin, nickname and terms-of-use screens. It
 * also attaches change listeners that save values and refresh summaries, then fills summaries and
 * the version line. Values come from CitizencardAppPrefs, NewsPrefs and InstitutionPrefs. The sync
 * entry starts a server sync, and its callback shows the new last sync time.
 */
package hu.obratix.nfl.preferences;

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
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.main.CitizencardAppPrefs;
import hu.obratix.nfl.modules.skin.client.ChooseSkinView;
import hu.obratix.nfl.modules.team.ChooseTeamView;
import hu.obratix.nfl.modules.team.client.NFLGeneralWebView;
import hu.obratix.nfl.modules.user.client.NFLAddNickNameView;
import hu.obratix.nfl.modules.userfeedback.client.NFLUserFeedbackView;
import hu.obratix.serversync.SyncServiceOperations;

import java.util.List;

/**
 * Preferences of the activity.
 */
public class PreferencesFragment extends PreferenceListFragment

{
	Preference addressPref;
	CheckBoxPreference askMenuPref;
	ListPreference menuModePref;
	ListPreference designModePref;
	ListPreference newsCacheExpiringMinutesPrefs;

	/**
	 * Entry with key last_sync_time, set in onCreate; it may be null if the hierarchy lacks the
	 * key, so every use checks it.
	 */
	Preference snycPref;
	
	/**
	 * Default shared preferences of the activity, fetched in onCreate.
	 */
	private SharedPreferences sharedPreferences;

	/**
	 * Enables the menu mode preference and stores the ask menu mode setting.
	 */
	Preference.OnPreferenceChangeListener onAskMenuModeChanged = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference pref,
				Object newValue) {

			// newValue holds the checkbox's new state; when it is checked, choosing the menu mode
			// by hand is disabled.
			Boolean b = (Boolean) newValue;
			menuModePref.setEnabled(!b);
			// Change listeners run before the new value is saved, so getEntry here still reflects
			// the earlier stored menu mode.
			menuModePref.setSummary(menuModePref.getEntry());
			CitizencardAppPrefs prefs = new CitizencardAppPrefs();
			// Stores the negation of the flag already in CitizencardAppPrefs, together with the
			// current menu mode, rather than storing b itself.
			boolean aske = prefs.isAskMenuMode(getActivity(), false);
			prefs.setAskMenuModeAtStart(getActivity(),
					prefs.getMenuMode(getActivity()), !aske);
			return true;
		}
	};
	
	/**
	 * Shows the entry of the chosen menu mode as summary.
	 */
	Preference.OnPreferenceChangeListener onMenuModeChanged = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference pref,
				Object newValue) {

			ListPreference lp = (ListPreference) pref;
			String textOfValue = "";
			CharSequence[] values = lp.getEntryValues();
			CharSequence[] entries = lp.getEntries();
			// Maps the chosen value to its display text by position; for example, values {"0","1"}
			// with entries {"List","Grid"} and newValue "1" give "Grid". If no value matches, the
			// summary becomes empty.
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
	 * Shows the entry of the chosen design mode as summary.
	 */
	Preference.OnPreferenceChangeListener onDesignModeChanged = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference pref,
				Object newValue) {

			ListPreference lp = (ListPreference) pref;
			String textOfValue = "";
			CharSequence[] values = lp.getEntryValues();
			CharSequence[] entries = lp.getEntries();
			// Same value-to-entry lookup as the menu mode listener, applied to the design mode
			// list.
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
	 * Stores the news cache expiring minutes.
	 */
	Preference.OnPreferenceChangeListener onNewsCacheExpiringChanged = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference pref,
				Object newValue) {

			// ListPreference reports its value as a String; a non-numeric string would make
			// parseInt throw.
			if (newValue instanceof String) {
				// Setting the value first makes getEntry below return the newly chosen entry, not
				// the old one.
				newsCacheExpiringMinutesPrefs.setValue((String) newValue);
				int intValue = Integer.parseInt((String) newValue);
				NewsPrefs prefs = new NewsPrefs();
				// For example, choosing "30" stores 30 in NewsPrefs.
				prefs.setCacheExpiringMinutes(getActivity(), intValue);
				newsCacheExpiringMinutesPrefs.setSummary(newsCacheExpiringMinutesPrefs
						.getEntry());
			}

			// Returning true also lets the preference save its own value.
			return true;
		}
	};
	
	/**
	 * Start {@link AddressListView}.
	 */
	Preference.OnPreferenceClickListener onClickAddress = new Preference.OnPreferenceClickListener() {

		@Override
		public boolean onPreferenceClick(
				Preference paramAnonymousPreference) {
			Intent intent = new Intent(getActivity(),
					AddressListView.class);
			// The address list opens with parent id -1 and a filter titled with the address
			// management string.
			intent.putExtra("parentId", -1L);
			intent.putExtra("ItemsListView_FILTER_PARAM",
					new AddressListFilter(getActivity().getResources()
							.getString(R.string.address_management)));
			startActivity(intent);

			return true;
		}
	};
	
	/**
	 * Start synchronization.
	 */
	Preference.OnPreferenceClickListener onClickSync = new Preference.OnPreferenceClickListener() {

		@Override
		public boolean onPreferenceClick(
				Preference paramAnonymousPreference) {
			
			SyncServiceOperations oper = new SyncServiceOperations(getActivity());
			
			// The callback refreshes the sync entry's summary once the sync reports its results.
			oper.sync(null, new DefaultCallback<List<Boolean>>(){
				@Override
				public void receiveResult(Bundle resultData, List<Boolean> result) {
					displayLastSyncTime();
				}
			});

			return true;
		}
	};

	Preference.OnPreferenceClickListener onClickReportToDeveloper = new Preference.OnPreferenceClickListener() {

		@Override
		public boolean onPreferenceClick(Preference preference) {
			Intent intent = new Intent(getActivity(),
					NFLUserFeedbackView.class);	
			startActivity(intent);
			// Returning false marks the click as unhandled, so an intent set on the preference
			// itself would also be started.
			return false;
		}
	};
	
	Preference.OnPreferenceClickListener onClickFavoriteTeam = new Preference.OnPreferenceClickListener() {

		@Override
		public boolean onPreferenceClick(Preference preference) {
			Intent intent = new Intent(getActivity(),
					ChooseTeamView.class);			
			startActivity(intent);
			return false;
		}
	};
	
	Preference.OnPreferenceClickListener onClickSkin = new Preference.OnPreferenceClickListener() {

		@Override
		public boolean onPreferenceClick(Preference preference) {
			Intent intent = new Intent(getActivity(),
					ChooseSkinView.class);
			
			startActivity(intent);
			return false;
		}
	};
	
	Preference.OnPreferenceClickListener onClickNickName = new Preference.OnPreferenceClickListener() {

		@Override
		public boolean onPreferenceClick(Preference preference) {
			Intent intent = new Intent(getActivity(),
					NFLAddNickNameView.class);
			
			startActivity(intent);
			return false;
		}
	};
	
	Preference.OnPreferenceClickListener onTermsOfUse = new Preference.OnPreferenceClickListener() {
		@Override
		public boolean onPreferenceClick(Preference preference) {
			Intent i = new Intent(getActivity(), NFLGeneralWebView.class);
			// The web view loads the local asset termsOfUse.html and shows the terms title.
			i.putExtra("file_from", FunctionMenuType.WEB_VIEW_LOCAL_ASSET
					.name());
			i.putExtra("html_file_name", "termsOfUse.html");
			i.putExtra("title_resource_id", 
					getResources().getString(R.string.title_terms));
			startActivity(i);
			return true;
		}
	};
	
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the animation used for entering and leaving this screen.
		getActivity().overridePendingTransition(R.anim.fentrol_le, R.anim.slide_left_out);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
			
		((Preference) findPreference("reportToDeveloper")).setOnPreferenceClickListener(onClickReportToDeveloper);
		((Preference) findPreference("reportToDeveloper")).setLayoutResource(R.layout.preference_summary_with_arrow);
		
		((Preference) findPreference("favoriteTeam")).setOnPreferenceClickListener(onClickFavoriteTeam);
		((Preference) findPreference("favoriteTeam")).setLayoutResource(R.layout.preference_summary_with_arrow);
		
		((Preference) findPreference("chooseSkin")).setOnPreferenceClickListener(onClickSkin);
		((Preference) findPreference("chooseSkin")).setLayoutResource(R.layout.preference_summary_with_arrow);
		
		((Preference) findPreference("setNickName")).setOnPreferenceClickListener(onClickNickName);
		((Preference) findPreference("setNickName")).setLayoutResource(R.layout.preference_summary_with_arrow);

		// The cache entry is optional in the hierarchy, so its listener and layout are set only
		// when the key is found.
		newsCacheExpiringMinutesPrefs = (ListPreference) findPreference("citizencard_app.NEWS_CACHE_EXPIRING_MINUTES");
		if (newsCacheExpiringMinutesPrefs != null) {
			newsCacheExpiringMinutesPrefs
					.setOnPreferenceChangeListener(onNewsCacheExpiringChanged);
			newsCacheExpiringMinutesPrefs.setLayoutResource(R.layout.preference_summary_with_arrow);
		} 
		
		snycPref = findPreference("last_sync_time");	
		if(snycPref != null){
			snycPref.setOnPreferenceClickListener(onClickSync);
			snycPref.setLayoutResource(R.layout.preference_summary);
		}
		
		(findPreference("terms_of_use")).setOnPreferenceClickListener(onTermsOfUse);
		(findPreference("terms_of_use")).setLayoutResource(R.layout.preference_summary_with_arrow);

		// Runs after the entries are looked up, because setSummaries and displayLastSyncTime read
		// those fields.
		setSummaries();
		displayVersionName();
	}

	/**
	 * Shows an alert dialog with Yes, Cancel buttons if the application does
	 * something that must be confirmed by the user.
	 * 
	 * @param msgId
	 *            Resource id of the message
	 * @param cb
	 *            To call if the dialog yes button is pushed
	 */
	public void showDecision(int msgId, final ICallback cb) {
		// The dialog is not cancelable, so only its buttons close it; only Yes runs cb, and Cancel
		// just dismisses.
		final Activity c = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setMessage(msgId);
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
	 * Displays last sync time.
	 */
	private void displayLastSyncTime() {
		FragmentActivity a = getActivity();
		// getActivity returns null once the fragment is detached, which can happen before the sync
		// callback calls this.
		if (a != null && snycPref != null) {		
			InstitutionPrefs prefs = new InstitutionPrefs();
			long lastSyncTime = prefs.getLastSyncTime(getActivity());
			
			snycPref.setSummary(DateTimeUtil.formatDateTime(lastSyncTime));
		}
	}
	
	/**
	 * Displays the version name, build, database version and server url of
	 * the application.
	 */
	private void displayVersionName() {
		try {
			final Context c = getActivity();
			final String initDbVer = c.getResources().getString(
					R.string.config_database_version);
			final String serverUrl = c.getResources().getString(
					R.string.config_server_url);
			final PackageInfo packageInfo = c.getPackageManager()
					.getPackageInfo(c.getPackageName(), 0);

			// For example, version name 1.2, code 7 and database version 3 give "v 1.2 (build:7,
			// db:3)" followed by a new line and the server url.
			final String versionName = "v " + packageInfo.versionName //$NON-NLS-1$
					+ " (build:" + packageInfo.versionCode + ", db:" + initDbVer + ")\n" + serverUrl; //$NON-NLS-1$
			
			((Preference) findPreference("app_version")).setSummary(
					versionName);
			((Preference) findPreference("app_version")).setLayoutResource(R.layout.preference_summary);

		} catch (Exception e) {
			// Any failure, such as the package lookup throwing or the app_version entry being
			// missing, is only logged, and the version line stays unset.
			e.printStackTrace();		
		}
	}

	/**
	 * Sets values and summaries from shared preferences and displays the last
	 * sync time.
	 */
	@SuppressWarnings("deprecation")
	private void setSummaries() {
		// set values from sharedPreferences:

		if (askMenuPref != null) {
			CitizencardAppPrefs prefs = new CitizencardAppPrefs();
			// Puts the checkbox in the state stored in CitizencardAppPrefs before the menu mode
			// state is derived from it.
			boolean aske = prefs.isAskMenuMode(getActivity(), false);
			askMenuPref.setChecked(aske);
		}

		if (menuModePref != null && askMenuPref != null) {

			// Manual menu mode choice is enabled only while asking at start is off.
			boolean b = askMenuPref.isChecked();
			menuModePref.setEnabled(!b);
			menuModePref.setSummary(menuModePref.getEntry());
		}

		if (newsCacheExpiringMinutesPrefs != null) {
			newsCacheExpiringMinutesPrefs.setSummary(newsCacheExpiringMinutesPrefs
					.getEntry());
		}

		if (designModePref != null) {
			// Shows the currently stored design entry as its summary.
			designModePref.setSummary(designModePref.getEntry());
		}

		// Fills the sync summary last, after the other summaries.
		displayLastSyncTime();
	}

	
	private void sortButton(int delButton) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for (int i = delButton; i < 5; i++) {
			if(i < 4){
			editor.putString(i + "_activityParameter", sharedPreferences.getString((i + 1) + "_activityParameter", ""));
			editor.putString(i + "_activityName", sharedPreferences.getString((i + 1) + "_activityName", ""));
			editor.putString(i + "_url", sharedPreferences.getString((i + 1) + "_url", ""));
			editor.putInt(i + "_buttonImageResource", sharedPreferences.getInt((i + 1) + "_buttonImageResource", -1));
			editor.putLong(i + "_buttonImageBitmap", sharedPreferences.getLong((i + 1) + "_buttonImageBitmap", -1));
			editor.commit();
			}
			else{
				editor.putString(i + "_activityParameter", "");
				editor.putString(i + "_activityName", "");
				editor.putString(i + "_url", "");
				editor.putInt(i + "_buttonImageResource", R.drawable.button_img);
				editor.putLong(i + "_buttonImageBitmap", -1);
				editor.commit();
			}
		}
	}

}
