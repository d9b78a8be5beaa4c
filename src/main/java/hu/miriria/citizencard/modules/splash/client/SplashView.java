/*
 * A startup screen that prepares the shared database, logs in automatically, and then either
 * starts a server sync when online or, when offline with uncached data, offers to open Wi-Fi
 * settings. One runnable polls the institution and map-layer cache counters every second to drive
 * the progress bar. Another opens the main activity after three seconds. The offline prompt holds
 * that timer back until the user returns from settings or cancels. A shared flag makes sure the
 * main activity is started at most once, and not at all after back is pressed.
 */
package hu.miriria.citizencard.modules.splash.client;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.localdb.ObratixDatabaseHelper;
import hu.obratix.localdb.DatabaseUpdateHelper;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;
import hu.obratix.modules.splash.client.ISplashPresenter;
import hu.obratix.modules.splash.client.ISplashView;
import hu.obratix.modules.splash.client.SplashModel;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.serversync.SyncServiceOperations;
import hu.miriria.citizencard.IMainActivity;
import hu.miriria.citizencard.R;

import java.util.List;

import roboguice.RoboGuice;

public class SplashView extends
		BaseFragmentActivity<ISplashPresenter, SplashModel> implements
		ISplashView, ServiceConnection {

	/**
	 * Both delays are in milliseconds, as Handler.postDelayed expects: three seconds before
	 * leaving the splash and one second between progress updates.
	 */
	private static final int SPLASH_DURATION = 3000;
	private static final int PROGRESS_ITERATION = 1000;

	@Inject
	private ISplashPresenter presenter;
	private Handler handler;
	private Runnable runnableProgress, runnableDelay;
	private ProgressBar progressBar;
	private TextView progressText;
	/**
	 * Set by checkDatabase when the offline prompt appears, so the automatic three-second exit is
	 * not scheduled while the user decides.
	 */
	private boolean mOfflineDecisionShown;

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.afterOnCreate(R.layout.splash_screen, presenter, new SplashModel(),
				R.string.app_name_display);

		// Database creation errors are printed and ignored, so the splash still continues.
		try {
			DatabaseUpdateHelper.createDatabaseIfNeeded(this,
					new DatabaseUpdateHelper.OnCreateCallback() {

						@Override
						public OrmLiteSqliteOpenHelper getHelperInstance() {
							ObratixDatabaseHelper helper = new ObratixDatabaseHelper(SplashView.this);
							return helper;
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

		LoginPrefs loginPrefs = new LoginPrefs();
		loginPrefs.autoLogin(this);
		httpClient.setCredentials();

		// This must run before the timer is scheduled below, because it may set
		// mOfflineDecisionShown.
		checkDatabase();

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressText = (TextView) findViewById(R.id.progressText);
		String txt = getResources().getString(R.string.msg_loading);
		progressText.setText(txt);

		handler = new Handler();
		// Shows institution progress first and switches to map-layer progress only once the
		// institution count has reached its total. For example, with progress 40 and total 100,
		// the bar is set to max 100 at 40 and the text reads "<message>:40/100".
		runnableProgress = new Runnable() {
			@Override
			public void run() {

				InstitutionPrefs dbCachePrefs = new InstitutionPrefs();
				long sum = dbCachePrefs.getTotalCount(SplashView.this);
				long progress = dbCachePrefs.getProgressCount(SplashView.this);

				MapLayerDbCachePrefs mapLayerPrefs = new MapLayerDbCachePrefs();
				long sum2 = mapLayerPrefs.getTotalCount(SplashView.this);
				long progress2 = mapLayerPrefs.getProgressCount(SplashView.this);

				String txt = getResources().getString(
						R.string.msg_processing_places);

				if (progress < sum) {
					progressBar.setMax((int) sum);
					progressBar.setProgress((int) progress);
					progressText.setText(txt + ":" + progress + "/" + sum);

				} else if (progress2 < sum2) {
					progressBar.setMax((int) sum2);
					progressBar.setProgress((int) progress2);
					progressText.setText(txt + ":" + progress2 + "/" + sum2);

				} else {
					// When neither cache has pending work, including when both totals are zero,
					// the bar is shown full and the text is cleared.
					progressBar.setMax(1);
					progressBar.setProgress(1);
					progressText.setText("");
				}

				// The runnable posts itself again, so polling continues until onDestroy removes
				// it.
				handler.postDelayed(runnableProgress, PROGRESS_ITERATION);
			}
		};

		runnableDelay = new Runnable() {
			@Override
			public void run() {
				goHomeScreen(null);
			}
		};

		handler.postDelayed(runnableProgress, PROGRESS_ITERATION);
		if (!mOfflineDecisionShown) {
			handler.postDelayed(runnableDelay, SPLASH_DURATION);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 50 is the Wi-Fi settings request from checkDatabase; on return, this starts
		// the exit timer that onCreateImpl skipped. The null check skips this once onDestroy has
		// cleared the runnable.
		if (requestCode == 50 && runnableDelay != null) {
			handler.postDelayed(runnableDelay, SPLASH_DURATION);
		}
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder binder) {
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
	}

	private void checkDatabase() {
		// Offline, the user is prompted only if either the institution cache or the map-layer
		// cache has not been initialized; otherwise the normal timer proceeds. Online, a sync is
		// started with an empty callback, and the splash does not wait for it.
		if (!ObratixHttpStatus.checkNetworkConnected(this)) {
			InstitutionPrefs prefs = new InstitutionPrefs();
			MapLayerDbCachePrefs mapLayerPrefs = new MapLayerDbCachePrefs();
			boolean inited = prefs.isDatabaseInited(this);
			boolean mapLayerInited = mapLayerPrefs.isDatabaseInited(this);
			if (!inited || !mapLayerInited) {
				mOfflineDecisionShown = true;
				DialogUtil.showConfirmWarningNotification(this, -1, R.string.msg_offline_no_db, R.string.btn_yes, R.string.btn_cancel, new ICallback() {
					@Override
					public void callback() {
						Intent intent = new Intent(
								android.provider.Settings.ACTION_WIFI_SETTINGS);
						startActivityForResult(intent, 50);
					}
				}, new ICallback() {
					@Override
					public void callback() {
						// Declining the settings prompt goes straight to the main screen without
						// waiting for the timer.
						goHomeScreen(null);
					}
				});
			}
		} else {
			SyncServiceOperations oper = new SyncServiceOperations(this);
			oper.sync(null, new DefaultCallback<List<Boolean>>() {

				@Override
				public void receiveResult(Bundle bundle, List<Boolean> results){
				}
			});
		}

	}

	private boolean mIsBackButtonPressed;

	public void goHomeScreen(View view) {
		InstitutionPrefs dbCachePrefs = new InstitutionPrefs();
		dbCachePrefs.isSyncInProgress(this);
		// This flag is shared with onBackPressed, so once back is pressed or the main screen has
		// started, later calls from the timer or the dialog do nothing.
		if (!mIsBackButtonPressed) {
			mIsBackButtonPressed = true;

			// The main activity class is taken from the runtime class of the instance RoboGuice
			// binds to IMainActivity, so the injection module decides which activity opens.
			Injector injector = RoboGuice.getInjector(this);
			@SuppressWarnings("unchecked")
			Class<Object> clazz = (Class<Object>) (Class<?>) injector.getInstance(
					IMainActivity.class).getClass();
			Intent intent = new Intent(this, clazz);
			intent.putExtra("appSatrting", true);
			startActivity(intent);
			// Finishing removes the splash, so back from the main screen does not return here.
			finish();
		}
	}

	@Override
	public void refreshView() {
	}

	@Override
	public void onBackPressed() {
		mIsBackButtonPressed = true;
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		Log.i(getClass().getSimpleName(), "onDestroy");
		// Removing both runnables stops the self-reposting progress loop and keeps the timer from
		// opening the main screen after destruction. Nulling runnableDelay also stops
		// onActivityResult from posting it again.
		handler.removeCallbacks(runnableDelay);
		handler.removeCallbacks(runnableProgress);
		runnableDelay = null;
		runnableProgress = null;
		super.onDestroy();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// no menu here
		return true;
	}

}
