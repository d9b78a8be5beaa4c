package hu.miriria.citizencard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.util.DateTimeHelper;
import hu.obratix.error.ObratixExceptionHandler;
import hu.obratix.modules.menu.client.MenuListView;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.menu.client.MenuPrefsData;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.miriria.citizencard.android.db.DatabaseUpgradeManager;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Main activity of the application.
 */
public class MainActivity extends MenuListView implements IMainActivity {

	boolean unhandledError = false;

	/**
	 * Shared preference handler
	 */
	protected CitizencardAppPrefs prefs;

	private String actualMenuMode;

	/**
	 * A changed menu mode forces a restart. The first call only records the current mode.
	 */
	@Override
	public boolean checkIfRestartNeeded() {
		CitizencardAppPrefs p = new CitizencardAppPrefs();
		String tmp = p.getMenuMode(this);
		boolean restartNeeded;

		if ((actualMenuMode != null) && !actualMenuMode.equals(tmp)) {
			restartNeeded = true;
		} else {
			actualMenuMode = tmp;
			restartNeeded = super.checkIfRestartNeeded();
		}

		return restartNeeded;
	}

	/**
	 * Activity creation handling.
	 */
	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {

		// Fetch saved User preferences/settings
		prefs = new CitizencardAppPrefs();

		// The appSatrting extra marks a launch. It is cleared below, so later creations skip the
		// start dialogs.
		boolean appSatrting = getIntent().getBooleanExtra("appSatrting", false);
		boolean ask_mode = getAskMenuMode();

		// Ask the user which menu mode (local citizen or tourist) to use
		// at application start.
		// This dialog will not show up next time, if is chosen to do not ask
		// the user mode again.
		if (appSatrting && ask_mode) {
			// The holiday check runs in the callback, after the mode choice, so the two dialogs do
			// not open at once.
			MenuModeSelectDialog modeDia = new MenuModeSelectDialog(this,
					new ICallback() {
						@Override
						public void callback() {
							MenuPrefs menuPrefs = new MenuPrefs();
							if (menuPrefs.getString(
									MainActivity.this,
									MenuPrefsData.MENU_SUB_MODE,
									MainActivity.this
											.getText(R.string.config_pager_firstpage)
											.toString()).equals("places")) {
								showHolidayAlert();
							}
						}
					});
			modeDia.show();
		} else {
			MenuPrefs menuPrefs = new MenuPrefs();
			if (menuPrefs.getString(MainActivity.this,
					MenuPrefsData.MENU_SUB_MODE,
					getText(R.string.config_pager_firstpage).toString())
					.equals("places")) {
				showHolidayAlert();
			}
		}

		// At application start, show customized dialogs.
		if (appSatrting) {
			// Start dialogs show only on launch, not on every creation.
			showOtherDialogs();
			showInformationDialog();
		}

		getIntent().putExtra("appSatrting", false);

		// Enable GCM messages here
		try {
			if (ObratixHttpStatus.checkNetworkConnected(this)) {
				CitizenGCMIntentService.init(this,
						applicationModel.GCM_SENDER());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Set list filter: by default top-level settings usage
		Intent intent = new Intent();
		// Replaces the launch intent with filter extras for the base list: the title, no category
		// list, and parent id -1.
		intent.putExtra("ItemsListView_FILTER_TITLE", getResources()
				.getText(R.string.app_name_display).toString());

		// Set null category array
		intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST",
				(Serializable) null);

		intent.putExtra("ItemsListView_FILTER_PARENT_ID", -1l);

		setIntent(intent);

		/*
		 * Upgrade local db if needed
		 */
		DatabaseUpgradeManager.upgradeDbIfNeeded(this);

		// Base activity creation
		super.onCreateImpl(savedInstanceState);
	}

	/**
	 * Whether the user should be asked to choose which mode to use (local
	 * citizen or tourist). This dialog will not show up next time, if is chosen
	 * to do not ask the user mode again.
	 */
	private boolean getAskMenuMode() {
		boolean askMenuMode = prefs.isAskMenuMode(this, getDefaultAskMode());
		return askMenuMode;
	}

	/**
	 * Override this and provie the ask parameter default. This default will be
	 * visible at first application start
	 *
	 * @see MainActivity#getAskMenuMode
	 * @return
	 */
	public boolean getDefaultAskMode() {
		return false;
	}

	/**
	 * Override this and provide the ask parameter default for first
	 * information dialog usage.
	 * @return
	 */
	public boolean showInformationDialogOnFirstRun() {
		return false;
	}

	private void showHolidayAlert() {
		// Day of week 0 is skipped. On other days the alert shows until the checkbox is ticked for
		// that day.
		if (DateTimeHelper.getDayOfWeek(Calendar.getInstance(), true) != 0) {
			boolean bVisible = prefs.isHolydayDailyAlertVisible(this);

			if (bVisible) {
				// Show holiday alert dialog
				HolidayAlertDialog dia = new HolidayAlertDialog(this);
				dia.show();
			}
		}
	}

	// Override this if wants to change that dialog
	public void showOtherDialogs() {
	}

	public void showInformationDialog() {
		boolean bVisible = prefs.isInformationDialogVisible(this,
				showInformationDialogOnFirstRun());

		if (bVisible) {
			// Show information dialog
			InformationDialog dia = new InformationDialog(this, true);
			dia.show();
		}
	}

	/**
	 * Restarting the activity if necessary.
	 */
	public void restartActivityIfNeed() {
		// On restart, the current intent is relaunched on this class and this instance finishes.
		// Otherwise the resume steps run here.
		boolean bRestartNeeded = checkIfRestartNeeded();
		if (bRestartNeeded) {
			Intent intent = getIntent();
			intent.setClass(this, this.getClass());
			startActivity(intent);

			finish();
		} else {
			Log.i(getLocalClassName(), "restartActivityIfNeed");
			try {
				// After one failure the resume steps are not repeated, and the error dialog
				// finishes the activity.
				if (!unhandledError) {
					onResumeImpl();
					presenter.viewResumed();

					refreshStatusDisplay("onResume");
				}
			} catch (Throwable ex) {
				unhandledError = true;

				ObratixExceptionHandler.handle(this, ex, getIntent(), null);

				ObratixExceptionHandler.showErrorDialog(this, ex.toString(),
						new ICallback() {
							@Override
							public void callback() {
								// Finish the main activity
								MainActivity.this.finish();
							}
						});
			}
		}
	}

	/**
	 * Override this
	 */
	@Override
	public void onResumeImpl() {

	}

	@Override
	public void onBackPressed() {
		// Back asks for confirmation instead of closing directly.
		exit();
	}

	@Override
	public void refreshView() {
		super.refreshView();
	}

	private void exit() {
		showDecision(R.string.msg_exit_confirm, new ICallback() {
			@Override
			public void callback() {
				// Confirming exit also drops the stored login and the http client credentials.
				finish();

				LoginPrefs prefs = new LoginPrefs();
				prefs.resetCredentials(MainActivity.this);

				httpClient.clearCredentials();
			}
		});
	}
}
