/*
 * Shows a skin-dependent splash screen, does startup work, then opens the first real screen after
 * a fixed delay. onCreateImpl sets the background, registers for push messages when online, logs
 * in automatically and posts two handler tasks: one that keeps creating the asset database if
 * needed, and one that calls goHomeScreen. goHomeScreen picks the team chooser, the poll list or
 * the news list and finishes the splash. A flag shared with onBackPressed makes navigation happen
 * at most once, and onDestroy removes both pending tasks.
 */
package hu.obratix.nfl.modules.menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.modules.splash.client.ISplashPresenter;
import hu.obratix.modules.splash.client.ISplashView;
import hu.obratix.modules.splash.client.SplashModel;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.localdb.AssetDatabaseHelper;
import hu.obratix.nfl.localdb.DatabaseUpdateHelper;
import hu.obratix.nfl.modules.main.CitizenGCMIntentService;
import hu.obratix.nfl.modules.news.client.NFLNewsListView;
import hu.obratix.nfl.modules.poll.client.NFLPollListView;
import hu.obratix.nfl.modules.team.ChooseTeamView;

import roboguice.inject.InjectView;

/**
 * Splash screen implementation.<br>
 */
public class SplashActivity extends
		BaseFragmentActivity<ISplashPresenter, SplashModel>
		implements ISplashView {

	/**
	 * Milliseconds before runnableDelay calls goHomeScreen.
	 */
	private static final int SPLASH_DURATION = 3000;
	/**
	 * Milliseconds between database checks; equal to SPLASH_DURATION, so the first check and the
	 * navigation come due together.
	 */
	private static final int PROGRESS_ITERATION = 3000;
	private Handler handler;
	private Runnable runnableProgress, runnableDelay;
	private NFLPrefs prefs;
	/**
	 * Set by goHomeScreen and onBackPressed; once true, goHomeScreen does nothing.
	 */
	private boolean mIsBackButtonPressed;

	@Inject
	private ISplashPresenter presenter;

	@InjectView(R.id.splash_image)
	private ImageView splashImage;

	@InjectView(R.id.fullLayout)
	private RelativeLayout backGround;

	@Override
	protected void onCreateImpl(Bundle savedInstanceState) {
		super.afterOnCreate(R.layout.splash_screen, presenter,
				new SplashModel());

		setTitle(R.string.app_name);
		prefs = new NFLPrefs();
		// The stored skin name is looked up as a drawable resource name in this package; it must
		// match a drawable, since an unknown name yields id 0.
		int drawableResourceId = this.getResources().getIdentifier(
				prefs.getChoosedSkin(this), "drawable", this.getPackageName());
		Drawable d = this.getResources().getDrawable(drawableResourceId);

		// lekerjuk a push tokent csak ha volt kapcsolat
		if (ObratixHttpStatus.checkNetworkConnected(this)) {
			// Push registration is attempted only when a network connection is present.
			CitizenGCMIntentService.init(this, applicationModel.GCM_SENDER());
		}

		LoginPrefs loginPrefs = new LoginPrefs();
		loginPrefs.autoLogin(this);
		httpClient.setCredentials();

		// The "splash_background" skin shows the drawable as an image over the normal background;
		// any other skin uses it as the full-screen background and hides the image.
		if (prefs.getChoosedSkin(this).equals("splash_background")) {
			backGround.setBackgroundDrawable(this.getResources().getDrawable(
					R.drawable.background_normal));
			splashImage.setVisibility(View.VISIBLE);
			splashImage.setImageDrawable(d);
		} else {
			splashImage.setVisibility(View.GONE);
			backGround.setBackgroundDrawable(d);
		}

		// Start delay
		handler = new Handler();
		// Reposts itself after each run, so the check repeats every PROGRESS_ITERATION until
		// onDestroy removes it; an exception is printed and does not stop the loop.
		runnableProgress = new Runnable() {
			public void run() {
				try {
					DatabaseUpdateHelper.createDatabaseIfNeeded(
							SplashActivity.this,
							new DatabaseUpdateHelper.OnCreateCallback() {

								@Override
								public OrmLiteSqliteOpenHelper getHelperInstance() {
									AssetDatabaseHelper helper = new AssetDatabaseHelper(
											SplashActivity.this);
									return helper;
								}

							});
				} catch (Exception e) {
					e.printStackTrace();
				}

				handler.postDelayed(runnableProgress, PROGRESS_ITERATION);
			}
		};
		runnableDelay = new Runnable() {
			@Override
			public void run() {
				goHomeScreen(null);
			}
		};
		// Both tasks come due at 3000 ms; runnableProgress is posted first, so the handler runs it
		// before the navigation.
		handler.postDelayed(runnableProgress, PROGRESS_ITERATION);
		handler.postDelayed(runnableDelay, SPLASH_DURATION);

	}

	@Override
	public void onResumeImpl() throws Throwable {
		super.onResumeImpl();
	}

	@Override
	public void refreshView() {
	}

	public void goHomeScreen(View view) {
		if (!mIsBackButtonPressed) {
			Intent intent = null;
			// The flag is set before navigating so a second call, from the timer or elsewhere,
			// returns at once.
			mIsBackButtonPressed = true;
			// With no team chosen yet the team chooser opens; otherwise the saved menu mode picks
			// the poll list for GAME or the news list for the rest.
			if (prefs.getChoosedTeam(this).equals(false)) {
				intent = new Intent(this, ChooseTeamView.class);
			} else {
				// mar beallitotta a csapatot
				if (prefs.getMenuMode(this).equals(NFLMenuMode.GAME)) {
					intent = new Intent(this, NFLPollListView.class);
				} else {
					intent = new Intent(this, NFLNewsListView.class);
				}
			}
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_left_out);
			// Finishing removes the splash from the back stack after the slide transition is set.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Removing both callbacks keeps the repeating database task and the delayed navigation
		// from running after the activity is destroyed.
		handler.removeCallbacks(runnableDelay);
		handler.removeCallbacks(runnableProgress);
		runnableDelay = null;
		runnableProgress = null;
		super.onDestroy();
	}

	/**
	 * Keeps the delayed navigation from opening the home screen once the
	 * user has left the splash screen with back.
	 */
	@Override
	public void onBackPressed() {
		mIsBackButtonPressed = true;
		super.onBackPressed();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from showing on the splash screen.
		return false;
	}

}
