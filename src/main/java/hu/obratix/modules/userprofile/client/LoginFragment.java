/*
 * Login screen fragment that builds the form, stores the screen size and connects the buttons to
 * manual, guest and Facebook login. Each login path first writes credentials through LoginPrefs,
 * then calls httpClient.setCredentials, then calls presenter.login. The client therefore always
 * reads what was just stored. onResumeImpl decides between automatic login and refreshing the
 * form, using the remember flag and the model status. onActivityResult writes result codes into
 * that status and forwards results to Facebook authorization while a Facebook login is active.
 */
package hu.obratix.modules.userprofile.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.inject.Inject;

import hu.obratix.android.debug.DebugPort;
import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.ICallbackWithParam;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.base.R;
import hu.obratix.modules.userprofile.db.LoginData;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.modules.userprofile.facebook.FacebookUtil;

import roboguice.RoboGuice;

/**
 * View with the login form (User name and password).
 * 
 */
public class LoginFragment extends
		BaseFragment<ILoginPresenter, LoginModel> implements
		MainContentFragment {

	@Inject
	private ILoginPresenter presenter;

	/**
	 * A single static instance serves every fragment instance; the presenter holds a separate
	 * static LoginPrefs of its own.
	 */
	private static LoginPrefs loginPrefs = new LoginPrefs();

	private EditText email;

	private EditText password;

	private CheckBox anonymCheckbox;

	private CheckBox autoLogionCheckbox;

	private LinearLayout credentials;

	private FacebookUtil facebookUtil;

	private LinearLayout loginFieldsLayout;

	private LinearLayout loginButtonsLayout;

	/**
	 * Set only after a Facebook login that needs a new session has started; it gates forwarding of
	 * activity results to Facebook authorization.
	 */
	private boolean facebookMode;

	@Override
	public String getScreenCode() {
		return "login";
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
	}

	@Override
	public void initComponentFromArgs(Bundle bundle) {
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.onCreateImpl(savedInstanceState);
		afterOnCreate(R.layout.login_fragment, presenter, new LoginModel());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Measures the display in pixels and saves width and height as longs; the string round
		// trip gives the same value as widening each int.
		DisplayMetrics dm = new DisplayMetrics();
		parent.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;
		ObratixPrefs prefs = new ObratixPrefs();
		prefs.setScreenSize(parent, Long.parseLong(Integer.toString(width)),
				Long.parseLong(Integer.toString(height)));

		View loginDevButtonsLayout = view.findViewById(R.id.loginDevButtonsLayout);
		email = (EditText) view.findViewById(R.id.loginTextEmail);
		password = (EditText) view.findViewById(R.id.loginTextPassword);
		anonymCheckbox = (CheckBox) view.findViewById(R.id.anonymCheckbox);
		autoLogionCheckbox =
				(CheckBox) view.findViewById(R.id.autoLogionCheckbox);
		credentials = (LinearLayout) view.findViewById(R.id.credentials);
		loginFieldsLayout =
				(LinearLayout) view.findViewById(R.id.loginFieldsLayout);
		loginButtonsLayout =
				(LinearLayout) view.findViewById(R.id.loginButtonsLayout);
		ObratixPrefs p = new ObratixPrefs();
		// Market builds hide the development buttons with INVISIBLE, which keeps their space in
		// the layout; other builds show them.
		if (p.IS_MARKET_BUILD(getActivity())) {

			loginDevButtonsLayout.setVisibility(View.INVISIBLE);
		} else {

			loginDevButtonsLayout.setVisibility(View.VISIBLE);
		}

		// Toggling guest mode refreshes the view, which clears and disables the credential fields
		// or restores them from preferences.
		anonymCheckbox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						refreshView();
					}
				});
		Button logButton = (Button) view.findViewById(R.id.loginButton);
		logButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				userLogin();
			}
		});

		Button loginViaFacebookButton =
				(Button) view.findViewById(R.id.loginViaFacebookButton);
		loginViaFacebookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				facebookLogin();
			}
		});

		Button passwordReminderButton =
				(Button) view.findViewById(R.id.passwordReminderButton);
		passwordReminderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The activity to start is the runtime class of whatever RoboGuice binds to
				// IPasswordReminderView, so that binding must be a declared Activity for
				// startActivity to resolve it.
				Class<?> clazz = RoboGuice.getInjector(parent)
						.getInstance(IPasswordReminderView.class).getClass();
				Intent intent = new Intent(parent, clazz);
				startActivity(intent);
			}
		});

		Button registrationButton =
				(Button) view.findViewById(R.id.registrationButton);
		registrationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same lookup as the reminder button, resolving the activity class bound to
				// IRegistrationView.
				Class<?> clazz = RoboGuice.getInjector(parent)
						.getInstance(IRegistrationView.class).getClass();
				Intent intent = new Intent(parent, clazz);
				startActivity(intent);
			}
		});
		
		
		Button settingsButton =
				(Button) view.findViewById(R.id.loginButtonSettings);
		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickedSettings(v);
			}
		});

		Button nortyButton =
				(Button) view.findViewById(R.id.nortyButton);
		// Fills both fields with fixed development values without logging in.
		nortyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				email.setText("devuser@mail.example");
				password.setText("DEV_PASSWORD");
			}
		});


		return view;
	}

	@Override
	public void onStartImpl() {
		Log.i(getClass().getSimpleName(), "onStartImpl()");

		// Starts the DebugPort service on every start; if the service is already running, Android
		// only delivers another start command to it.
		Intent intent = new Intent(parent, DebugPort.class);
		parent.startService(intent);

	}

	@Override
	public void onResumeImpl() {
		Log.i(getClass().getSimpleName(), "onResume()");

		// Called before the stored password is read, and it marks the installation as initialised,
		// so the returned flag is true only on that first pass.
		boolean bFirstStart = presenter.initApplicationOnFirstStart();

		password.setText(loginPrefs.getString(parent, LoginData.LAST_USER_PASS,
				""));
		boolean rememberMe = loginPrefs.isRememberUser(parent, false);


		// Two routes lead to automatic login, and both need status 2. The first also needs the
		// stored remember flag, read here with a default of false. The second needs the
		// application to require auto login and either a first start or guest mode. Any other case
		// only refreshes the form.
		if (rememberMe && model.getStatus() == 2) {
			autoLogin();
		} else if (model.getStatus() == 2 && 
				(bFirstStart || anonymCheckbox.isChecked()) && 
				parent.getApplicationModel().NEED_AUTO_LOGIN())
		{
			autoLogin();
		} else {
			refreshView();
		}
	}

	public void clickedDumpInfo(View widget) {
	}

	/**
	 * Aborts when offline use is blocked or the form fails validation. Guest mode switches the
	 * preferences to the guest account. Otherwise the typed email, password and auto-login flag
	 * are stored first. In both cases the old HTTP credentials are cleared before storing and set
	 * again afterwards, so the presenter logs in with the new values.
	 */
	public void userLogin() {
		if (!checkServerAccess()) {
			return;
		}

		if (validate()) {
			if (anonymCheckbox.isChecked()) {
				loginPrefs.doGuestLogin(parent);
				httpClient.clearCredentials();
				httpClient.setCredentials();
				presenter.login();
			} else {
				httpClient.clearCredentials();

				boolean autoLogionChecked =
						autoLogionCheckbox.isChecked() ? true : false;
				String mail = email.getText().toString();
				String pass = password.getText().toString();
				loginPrefs.storeManualCredentials(mail, pass,
						autoLogionChecked, false, parent);
				httpClient.setCredentials();
				presenter.login();
			}
		}

	}

	/**
	 * Blocks login only when the application cannot run offline and the device is currently
	 * offline. The message tells a server-compatibility problem apart from plain lack of
	 * connection.
	 */
	private boolean checkServerAccess() {
		boolean allowed = true;
		if (!parent.getApplicationModel().CAN_RUNNING_OFFLINE() &&
				ObratixHttpStatus.isOfflineMode(getActivity())) {
			if (!ObratixHttpStatus.isCompatibleWithServer()) {
				parent.showNotification(R.string.msg_server_compatibility_error);
			} else {
				parent.showNotification(R.string.msg_offline_error);
			}
			allowed = false;
		}
		return allowed;
	}

	public void facebookLogin() {
		// Auto login is ticked before the server check, so the checkbox changes even when the
		// login is then refused.
		autoLogionCheckbox.setChecked(true);
		if (!checkServerAccess()) {
			return;
		}
		facebookMode = true;
		DialogUtil.showWaitingForAppLoading(parent);

		// A new FacebookUtil is created on each attempt, so callbacks and onActivityResult use the
		// newest instance.
		facebookUtil = new FacebookUtil(this);

		facebookUtil.initForAppLogin();

		// Without a valid session the Facebook login runs with the two callbacks below. With one,
		// the Facebook credentials in preferences are activated and login proceeds at once.
		if (!facebookUtil.isSessionValid()) {
			facebookUtil.login(onCompleteCallback, onCancelCallback);
		} else {
			facebookMode = false;
			loginPrefs.activateFacebookLogin(parent);
			
			httpClient.setCredentials();
			presenter.login();
			DialogUtil.showWaitingForAppLoading(parent);
		}
	}

	/**
	 * Ignores the bundle and passes the current access token and its expiry to the presenter,
	 * always with the remember flag set.
	 */
	private ICallbackWithParam<Bundle> onCompleteCallback =
			new ICallbackWithParam<Bundle>() {

				@Override
				public void callback(Bundle param) {
					presenter.checkFacebookEmail(facebookUtil.getFacebook().
							getAccessToken(),
							facebookUtil.getFacebook().getAccessExpires(),
							true);
				}
			};

	private ICallback onCancelCallback = new ICallback() {

		@Override
		public void callback() {
			DialogUtil.hideWaitingForOperation();
		}
	};

	/**
	 * Lets the preferences choose the stored credentials, loads them into the HTTP client, then
	 * logs in; the order matters because setCredentials reads what autoLogin stored.
	 */
	private void autoLogin() {
		loginPrefs.autoLogin(parent);
		httpClient.setCredentials();
		presenter.login();
	}

	/**
	 * The email is required only outside guest mode, and whitespace-only input counts as empty;
	 * the password is not checked here.
	 */
	private boolean validate() {
		boolean valid = true;
		if (!anonymCheckbox.isChecked() &&
				"".equals(email.getText().toString().trim()))

		{
			email.setError(getString(R.string.msg_empty_field));
			valid = false;
		}
		return valid;
	}

	public void clickedTest(View widget) {
		email.setText("testuser@mail.example");
		password.setText("TEST_PASSWORD");
	}

	public void clickedSettings(View widget) {
		presenter.settings();
	}

	/**
	 * A cancelled result always hides the waiting dialog. Results are forwarded to Facebook while
	 * a Facebook login is active. For any request code other than 32665 the result code becomes
	 * the model status. Only code 6 triggers an immediate refresh, and 101 is excluded before that
	 * test.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_CANCELED) {
			DialogUtil.hideWaitingForOperation();
		}

		if (facebookMode && facebookUtil.getFacebook() != null) {
			facebookUtil.getFacebook().authorizeCallback(requestCode,
					resultCode, data);
		}
		if (requestCode != 32665) {
			model.setStatus(resultCode);
			if (resultCode != 101) {

				if (resultCode == 6) {
					refreshView();
				}
			}
		}
	}

	/**
	 * Guest mode hides the credentials block, and clears and locks both fields and the auto-login
	 * box. Otherwise the fields are re-enabled and filled from preferences.
	 */
	@Override
	public void refreshView() {

		boolean anonymLogin = anonymCheckbox.isChecked();
		if (anonymLogin) {
			credentials.setVisibility(View.GONE);
			email.setText("");
			email.setEnabled(false);
			email.setInputType(InputType.TYPE_NULL);
			password.setText("");
			password.setEnabled(false);
			password.setInputType(InputType.TYPE_NULL);
			autoLogionCheckbox.setEnabled(false);
			autoLogionCheckbox.setChecked(false);
		} else {
			credentials.setVisibility(View.VISIBLE);

			String guestEmail = loginPrefs.getGuestEmail(parent);
			// The guest email is the default, so when nothing is stored, or when the stored login
			// is the guest address, the email field is left blank.
			String tempTxt = loginPrefs.getString(parent,
					LoginData.LAST_MANUAL_USER_LOGIN,
					guestEmail);
			if (tempTxt.equals(guestEmail)) {
				email.setText("");
			} else {
				email.setText(tempTxt);
			}
			email.setEnabled(true);
			email.setInputType(InputType.TYPE_CLASS_TEXT |
					InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			password.setEnabled(true);
			password.setInputType(InputType.TYPE_CLASS_TEXT |
					InputType.TYPE_TEXT_VARIATION_PASSWORD);
			password.setText(loginPrefs.getString(parent,
					LoginData.LAST_USER_PASS, ""));
			autoLogionCheckbox.setEnabled(true);
			// Here the remember flag defaults to true, unlike the false default used in
			// onResumeImpl.
			boolean rememberMe = loginPrefs.isRememberUser(parent, true);
			autoLogionCheckbox.setChecked(rememberMe);
		}
		
		// Status 5 makes the login fields and buttons visible; other statuses leave their
		// visibility as it is.
		if (model.getStatus() == 5) {

			loginFieldsLayout.setVisibility(View.VISIBLE);
			loginButtonsLayout.setVisibility(View.VISIBLE);
		}
		
	}
}
