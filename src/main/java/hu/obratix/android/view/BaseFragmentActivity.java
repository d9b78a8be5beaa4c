/*
 * Base for fragment-based screens; it binds a presenter and a model, runs each lifecycle step
 * around subclass hooks, and provides shared dialogs, toasts and the options menu. afterOnCreate
 * wires a layout, a presenter and a model, and onCreateImpl, onStartImpl and onResumeImpl are the
 * hooks subclasses fill in. Any Throwable from these steps sets unhandledError, is passed to
 * ObratixExceptionHandler and ends in an error dialog that finishes the activity. The model and
 * the HTTP status survive recreation through the saved-instance Bundle. Project broadcasts arrive
 * through bReceiver, and the login state drives both the start-up check and the options menu.
 */
package hu.obratix.android.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;

import hu.obratix.android.ApplicationModel;
import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.HttpClientContext;
import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.base.R;
import hu.obratix.error.ObratixExceptionHandler;
import hu.obratix.modules.userprofile.client.IChangePasswordView;
import hu.obratix.modules.userprofile.client.IEditProfileView;
import hu.obratix.modules.userprofile.client.ILoginView;
import hu.obratix.modules.userprofile.client.IRegistrationView;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import roboguice.RoboGuice;
import roboguice.activity.RoboFragmentActivity;

public abstract class  BaseFragmentActivity<P extends IPresenter<M>, M extends BaseModel> extends RoboFragmentActivity implements IBaseView, IBaseActivity<M>, IDialogParent {
	
	@Inject
	protected ApplicationModel applicationModel; 
	
	public ApplicationModel getApplicationModel() {
		return applicationModel;
	}
	
	@Inject
	protected HttpClientContext httpClient;

	/**
	 * Null until it is restored in onCreate or set by afterOnCreate; afterOnCreate uses null to
	 * tell a fresh screen from a restored one.
	 */
	protected M model;
	
	/**
	 * Set only by afterOnCreate, so a failed onCreate can leave it unset; onPause and onDestroy
	 * check it for null for that reason.
	 */
	private IPresenter<M> presenter;

	/**
	 * Item ids of the login-related menu entries, added in onPrepareOptionsMenu and matched in
	 * onOptionsItemSelected.
	 */
	public static final int REGISTRATION = 1000;
	public static final int LOGIN = 1001;
	public static final int LOGOUT = 1002;
	public static final int PROFILE = 1003;
	public static final int CHANGE_PASS = 1004;
	
	public static final int REQUEST_CODE_OTHER = 1;
	
    /**
     * Request codes for the Wi-Fi settings screen opened from the offline alert and for the login
     * screen opened from onStart; only the login code is acted on in onActivityResult.
     */
    public static final int REQUEST_CODE_ACTION_WIFI_SETTINGS = 50;  
    public static final int REQUEST_LOGIN_SCREEN = 51;
	
    /**
     * Once true, onStartImpl, onResumeImpl and the presenter's viewResumed are skipped for the
     * rest of this instance, because an error dialog that finishes the activity is already
     * showing.
     */
    private boolean unhandledError = false;
    /**
     * Stays null if registration in onCreate threw, which is why onDestroy checks it before
     * unregistering.
     */
    private LocalBroadcastManager bManager;
    
    /**
     * Forwards project broadcasts to onBroadcast.
     * Registered in onCreate and unregistered in onDestroy.
     */
	private BroadcastReceiver bReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onBroadcast(intent);
		}
	};
	
	/**
	 * Reacts to a broadcast.
	 * 
	 * @param intent        the broadcast
	 */
	protected void onBroadcast(Intent intent) {
		// Only project broadcasts are handled; the event type picks the reaction, and unknown
		// types are ignored.
		if (BroadcastHelper.isProjectBroadcast(this, intent)) {
			BroadcastEvent e = BroadcastHelper.getProjectBroadcastCommand(intent);
			if ("EVENT_TOAST".equals(e.getEventType())) {
				Toast.makeText(this, (String)e.getParameter(), Toast.LENGTH_SHORT).show();
			}
			else if ("EVENT_NETWORK_STATUS".equals(e.getEventType())) {
				refreshStatusDisplay("EVENT_NETWORK_STATUS");
			}
			else if ("EVENT_USER_DIALOG".equals(e.getEventType())) {
				// dialog
				if (isActive()) { // a broadcast may arrive at any time
					// The parameter must be a String array holding the dialog type followed by the
					// message; the offline alert does not use the message.
					String[] params = (String[])e.getParameter();
					String dialogType = params[0];
					String message = params[1];
					if ("DIALOG_TYPE_OFFLINE_ALERT".equals(dialogType)) {
						// Yes opens the Wi-Fi settings screen, while Cancel only closes the
						// dialog.
						showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {
							@Override
							public void callback() {
								Intent in = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
								startActivityForResult(in, REQUEST_CODE_ACTION_WIFI_SETTINGS);										
							}
						});					
					}
					else if ("DIALOG_TYPE_WARNING".equals(dialogType)) {
						// Warnings and errors are shown in the same way.
						DialogUtil.showNotificationOnError(this, message);
					}
					else if ("DIALOG_TYPE_ERROR".equals(dialogType)) {
						DialogUtil.showNotificationOnError(this, message);
					}
				}
	
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Registration comes first, so broadcasts reach onBroadcast even while the rest of
			// creation runs; onDestroy unregisters the receiver.
			bManager = BroadcastHelper.register(this, bReceiver);
			httpClient.initHttpClient();
			// Pairs with saveState in onSaveInstanceState; on a first creation the Bundle is null.
			ObratixHttpStatus.restoreState(savedInstanceState);
			// Restoring the model before onCreateImpl makes afterOnCreate keep it and skip
			// initModel.
			if ((savedInstanceState != null) && (savedInstanceState.containsKey(SAVED_MODEL))) {
				setModel((M) savedInstanceState.getSerializable(SAVED_MODEL)); 
			}
			onCreateImpl(savedInstanceState);
		}
		catch (Throwable ex) {
			unhandledError = true;
			// Catching Throwable brings errors as well as exceptions here; the dialog's callback
			// finishes the activity.
			ObratixExceptionHandler.handle(BaseFragmentActivity.this, ex, getIntent(), null);
			ObratixExceptionHandler.showErrorDialog(this,  ex.toString(), new ICallback() {
				@Override
				public void callback() {
					finish();
				}
			});
		}
	}

	/**
	 * This method is called from onStart, 
	 * and if impossible to login, redirect to login page.
	 * @return true, if activity need only logged user
	 */
	protected boolean needLogin() {
		return false;
	}

	/**
	 * Tells whether the activity is active, i.e. resumed and not yet paused.
	 * Dialogs requested by broadcasts are shown only while it is active.
	 * @return true, if now active
	 */
	public boolean isActive() {
		return isActive;		
	}
	
	/*
	 * Needed login
	 */
	@Override
	final protected void onStart() {
		super.onStart();
		// When a login is required and no user is logged in, an automatic login is tried first. If
		// it succeeds, the HTTP client takes the credentials; otherwise the user chooses between
		// the login screen and closing this activity.
		if (needLogin()) {
			LoginPrefs prefs = new LoginPrefs();			
			
			if (!prefs.isUserLoggedIn(this)) {
				prefs.autoLogin(this);
				if (prefs.isUserLoggedIn(this)) {
				   httpClient.setCredentials();
				}
				else {

					DialogUtil.showConfirmWarningNotification(this, 
							R.string.title_login, 
							R.string.msg_need_login, 
							R.string.btn_go_login, 
							R.string.btn_cancel, 
							new ICallback() {
								@Override
								public void callback() {
									// The login screen is started for a result, so
									// onActivityResult can relaunch this screen when the login
									// screen returns.
									Class<?> clazz = RoboGuice.getInjector(BaseFragmentActivity.this).getInstance(ILoginView.class).getClass();
									Intent intent = new Intent(BaseFragmentActivity.this, clazz);
									startActivityForResult(intent, REQUEST_LOGIN_SCREEN);
								}
							},
							new ICallback() {

								@Override
								public void callback() {
									finish();
								}
								
							});
				}
			}
		}	
		
		
		Log.i(getLocalClassName(), "onStart");
		try {
			if (!unhandledError) {
				onStartImpl();
				// The presenter receives viewResumed here and again from onResume, so it is
				// notified on both start and resume.
				presenter.viewResumed();
			}
		}
		catch (Throwable ex) {
			unhandledError = true;
			ObratixExceptionHandler.handle(BaseFragmentActivity.this, ex, getIntent(), null);
			ObratixExceptionHandler.showErrorDialog(this,  ex.toString(), new ICallback() {
				@Override
				public void callback() {
					finish();
				}
			});
		}
	}

	/**
	 * Indicates, that the view is active. 
	 */
	private boolean isActive = false;
	
	@Override
	final protected void onResume() {
		super.onResume();
		doRestartIfNeed();
	}
	
	public void doRestartIfNeed() {
		boolean bRestartNeeded = checkIfRestartNeeded(); 
		if (bRestartNeeded) {
			// A restart replaces this instance, so isActive stays false and no resume hooks run.
			doRestartActivity();
		}
		else {
			// Set before the hooks run, so broadcast dialogs can already be shown during resume.
			isActive = true;
			Log.i(getLocalClassName(), "onResume");
			try {
			    if (!unhandledError) {
			       onResumeImpl();
			       presenter.viewResumed();
			       refreshStatusDisplay("onResume");
			    }
			}
			catch (Throwable ex) {
				unhandledError = true;
				ObratixExceptionHandler.handle(BaseFragmentActivity.this, ex, getIntent(), null);
				ObratixExceptionHandler.showErrorDialog(this,  ex.toString(), new ICallback() {
					@Override
					public void callback() {
						finish();
					}
				});
			}
		}
	}
	
	public void doRestartActivity() {
		// Reuses the launching Intent, extras included, but points it at the runtime subclass,
		// then finishes this instance so the new one takes its place.
		Intent intent =getIntent();
		intent.setClass(this, getClass());
		startActivity(intent);
		finish();
	}
	
	/**
	 * Checked on resume; if it returns true, the activity is restarted.
	 * Subclasses override it, the default is false.
	 * @return true in case of restart, false otherwize
	 */
	protected boolean checkIfRestartNeeded() {
		return false;
	}
	
	/**
	 * Reacts to activity result.
	 * 
	 * @param requestCode 	code, identifying the view that gave the result
	 * @param resultCode 	code indicating whether the activity was successful
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("onActivityResult " + requestCode);
		// Returning from the login screen, whether after a login or by going back, relaunches this
		// screen with its original Intent so it is rebuilt under the current login state.
		if (requestCode == REQUEST_LOGIN_SCREEN) { //return from login(and back)
			startActivity(getIntent());
			finish();
		}
		
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared and re-inflated each time it is prepared, so the login items match
		// the current state and do not pile up.
		if (menu.size() != 0)
			menu.clear(); 
		
		MenuInflater i=getMenuInflater();
		i.inflate(R.menu.option_menu, menu);
		
		// The login items are added only when this config string resource is exactly "true".
		if (getResources().getString(R.string.config_need_login).equals("true")) {
			
			LoginPrefs prefs = new LoginPrefs();
			// When logged out, the menu shows login and registration; when logged in, it shows
			// logout, change password and edit profile. The third argument orders these items from
			// 1 to 5.
			if (!prefs.isUserLoggedIn(this)) {
				menu.add(0, LOGIN, 1, getString(R.string.btn_login)).setIcon(R.drawable.option_menu_login_uesr);
				menu.add(0, REGISTRATION, 2, getString(R.string.btn_register)).setIcon(R.drawable.option_menu_reg_uesr);
			}
			else {
				menu.add(0, LOGOUT, 3, getString(R.string.btn_logout)).setIcon(R.drawable.option_menu_login_uesr);
				menu.add(0, CHANGE_PASS, 4, getString(R.string.btn_change_passwd)).setIcon(R.drawable.option_menu_login_uesr);
				menu.add(0, PROFILE, 5, getString(R.string.title_edit_profile)).setIcon(R.drawable.option_menu_login_uesr);
			}
			
		}

		return true;
		
	}

	  @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	       
	        // Settings and info need the presenter to be a BasePresenter; otherwise the cast
	        // throws.
	        if (item.getItemId() == R.id.mi_settings) {
	        	((BasePresenter)presenter).goToSettings();
	        }
	        else if (item.getItemId() == R.id.mi_info) {
	        	((BasePresenter)presenter).gotToHelp();
	        }
	        else if (item.getItemId() == LOGIN) {
	        	// Each screen interface is resolved through the injector to its bound class and
	        	// started without requesting a result.
	        	Class<?> clazz = RoboGuice.getInjector(BaseFragmentActivity.this).getInstance(ILoginView.class).getClass();
				Intent intent = new Intent(BaseFragmentActivity.this, clazz);
				startActivity(intent);
			}
			else if (item.getItemId() == REGISTRATION) {
				Class<?> clazz = RoboGuice.getInjector(BaseFragmentActivity.this).getInstance(IRegistrationView.class).getClass();
				Intent intent = new Intent(BaseFragmentActivity.this, clazz);
				startActivity(intent);
			}
			else if (item.getItemId() == LOGOUT) {
				LoginPrefs prefs = new LoginPrefs();
				prefs.forgetUserCredentials(this);
				httpClient.clearCredentials();
				// Calling onResume directly runs the resume path again (restart check, hooks and
				// title bar refresh), so the screen reflects the logout.
				onResume();
			}
			else if (item.getItemId() == CHANGE_PASS) {
				Class<?> clazz = RoboGuice.getInjector(BaseFragmentActivity.this).getInstance(IChangePasswordView.class).getClass();
				Intent intent = new Intent(BaseFragmentActivity.this, clazz);
				startActivity(intent);
			}
			else if (item.getItemId() == PROFILE) {
				Class<?> clazz = RoboGuice.getInjector(BaseFragmentActivity.this).getInstance(IEditProfileView.class).getClass();
				Intent intent = new Intent(BaseFragmentActivity.this, clazz);
				startActivity(intent);
			}
	        else {
	        	// Unhandled items return false, so the framework or fragments can handle them.
	        	return false;
	        }
			
			
	        return true;
	    }

	@Override
	public abstract void refreshView();

	/**
	 * These hooks run inside the error handling of onCreate, onStart and onResume; any Throwable
	 * they throw sets unhandledError and finishes the activity through the error dialog.
	 */
	protected void onCreateImpl(Bundle savedInstanceState) throws Throwable {
	}

	protected void onStartImpl() throws Throwable  {
	}

	protected void onResumeImpl() throws Throwable  {
	}

	@Override
	public void onDataChanged() {
	}
	
	@Override
	public void notifyProgressStatusChanged() {
	}

	/**
	 * Bundle key for the model; onCreate uses the same key to restore it.
	 */
	private static final String SAVED_MODEL = "savedModel";
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The model and the HTTP status are written to the Bundle that onCreate later restores
		// from.
		outState.putSerializable(SAVED_MODEL, this.model);
		ObratixHttpStatus.saveState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void setTitle(int titleId) {
		// A value of -1 means no title, and the call then does nothing.
		if (titleId != -1) {
			super.setTitle(titleId);
			TitleBarFragment fragment = (TitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.title_bar);
			if (fragment != null) {
				// getTitle is read back after super, so the title bar shows the resolved text and
				// not the resource id.
				fragment.setScreenTitle(getTitle());
			}
		}
	}
	
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		TitleBarFragment fragment = (TitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.title_bar);
		if (fragment != null) {
			fragment.setScreenTitle(getTitle());
		}
	}

	protected void afterOnCreate(int viewResId, P presenter, M newModel) {
		// The layout is set first, so the title bar fragment exists when refreshStatusDisplay
		// runs.
		setContentView(viewResId);
		this.presenter = presenter;
		boolean initialize = model == null;
		if (initialize) { // the model may already have been restored
			setModel(newModel);
		}
		// The presenter is bound to this view before initModel, so initialization can reach the
		// view; a restored model is not initialized again.
		this.presenter.assignToView(this);
		if (initialize) {
			this.presenter.initModel();
		}
		refreshStatusDisplay("onCreate");
	}

	@Deprecated
	protected void afterOnCreate(int viewResId, P presenter, M newModel, int titleId) {
		setContentView(viewResId);
		this.presenter = presenter;
		boolean initialize = model == null;
		if (initialize) { // the model may already have been restored
			setModel(newModel);
		}
		this.presenter.assignToView(this);
		if (initialize) {
			this.presenter.initModel();
		}
		setTitle(titleId);
		refreshStatusDisplay("onCreate");
	}

	public void refreshStatusDisplay(String type) {
		
		Fragment titleBar = getSupportFragmentManager().findFragmentById(R.id.title_bar);
		
		// Layouts without a title_bar fragment skip the refresh.
		if (titleBar != null) {
			TitleBarFragment fragment = (TitleBarFragment) titleBar;
			fragment.refreshStatusDisplay();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (presenter != null) {
			presenter.viewPaused();
		}
		// Marks the activity inactive, so broadcast dialogs are no longer shown until the next
		// resume.
		isActive = false;
	}

	@Override
	protected void onDestroy() {
		if (bManager != null) {
			bManager.unregisterReceiver(bReceiver);
		}
		if (presenter != null) {
			presenter.viewDestroyed();
		}
		super.onDestroy();
		// Any dialog still open through DialogUtil is dismissed after the framework teardown.
		DialogUtil.dismissIfOpen();
	}

	@Override
	public void showNotification(int msgId) {
		DialogUtil.showNotification(this, msgId);
	}

	@Override
	public void showNotification(String msgId) {
		DialogUtil.showNotification(this, msgId);
	}
	
	@Override
	public void showNotificationOnError(int msgId) {
		DialogUtil.showNotificationOnError(this, msgId);
	}

	@Override
	@Deprecated
	public void showNotificationOnError(Context context, String msg) {
		DialogUtil.showNotificationOnError(this, msg);
	}
	
	@Override
	public void showCloseableInfo(int msgId, final ICallback cb) {
		// Not cancelable, so only OK closes it; the callback runs after dismiss and must not be
		// null.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msgId);
		builder.setCancelable(false);
		builder.setTitle(R.string.dialog_title_info);
		builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				cb.callback();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();		
	}

	@Override
	public void showCloseableInfo(String msg, final ICallback cb) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.setCancelable(false);
		builder.setTitle(R.string.dialog_title_info);
		builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				cb.callback();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();		
	}

	@Override
	public void showDecision(int messageId, final ICallback cb) {
		// Only Yes runs the callback, Cancel just closes the dialog, and Back cannot dismiss it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(messageId);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				cb.callback();
			}
		});
		builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void makeShortText(CharSequence text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void makeShortText(int msgId) {
		Toast.makeText(this, getResources().getText(msgId), Toast.LENGTH_SHORT).show();
	}

	@Override
	public IDialogParent getDialogParent() {
		return this;
	}
	
	@Override
	public void setModel(M model) {
		this.model = model;
	}

	@Override
	public M getModel() {
		return model;
	}

	@Override
	public IPresenter<M> getPresenter() {
		return presenter;
	}
	
	/**
	 * Event handler for controls, which need to display a hint.
	 * 
	 * @param v the UI view
	 */
	public void clickedHint(View v) {
		//Builds the title and message of the pop-up window
		//The help text's resource name is "help" followed by the
		//control's id name without its first four characters
		TextView tv = (TextView) v;
		
		// v must be a TextView that has an id. For example, an id named lbl_city gives resName
		// helpcity, which is looked up as a string in the same package; if no such string exists,
		// getIdentifier returns 0 and getText throws.
		String resourceName = v.getResources().getResourceEntryName(tv.getId());
		String packageName = v.getResources().getResourcePackageName(tv.getId());

		String resName = "help" + resourceName.substring(4);
		int id = v.getResources().getIdentifier(resName, "string", packageName);
		
		CharSequence help = v.getResources().getText(id);
	     
	    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
	    builder.setTitle(tv.getText());
	    builder.setMessage(help);
	    builder.setNeutralButton(R.string.btn_close, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
	    AlertDialog alert = builder.create();
	    alert.show();		
	}
	
	public void clickedUrl(View view) {
		// Views that are not text views are ignored; the text must be a URI that some installed
		// app can view, otherwise startActivity throws.
		if (view instanceof TextView) {
			TextView url = (TextView) view;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url.getText().toString()));
			BaseFragmentActivity.this.startActivity(i);
		}
	}

	@Override
	public HttpClientContext getHttpClient() {
		return httpClient;
	}

	@Override
	public String getScreenCode() {
		return "";
	}
}
