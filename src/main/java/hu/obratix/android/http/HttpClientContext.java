/*
 * Shared singleton that owns the app's HTTP client wrapper and its credentials. initHttpClient
 * lazily creates the wrapper from the injector and loads the stored login. The credential methods
 * then swap users on that same wrapper. getHttpClient, getWrapper and resetServer depend on
 * clientWrapper, which only initHttpClient assigns, so it must run first. resetServer clears the
 * inited flag, so the next initHttpClient builds and configures a new wrapper.
 */
package hu.obratix.android.http;

import android.content.Context;
import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.DefaultHttpClient;

import roboguice.RoboGuice;

@Singleton
public class HttpClientContext {

	// how long it should wait to establish the connection with server in
	// milisec
	public static final int CONNECTION_TIMEOUT = 10000; // 10 sec
	// how long it should wait for response in milisec
	public static final int SOCKET_TIMEOUT = 30000; // 30 sec
	public static final Boolean EXPECT_CONTINUE = Boolean.FALSE;

	/**
	 * Guards initHttpClient so setup runs once until resetServer clears it.
	 */
	private boolean inited = false;

	private IHttpClientWrapper clientWrapper;

	private LoginPrefs loginPrefs;

	public HttpClientContext() {
		loginPrefs = new LoginPrefs();
		Log.i("HttpClientContext", "new instance");
	}

	@Inject
	public Context context;

	public void resetServer() {
		inited = false;
		clientWrapper.reset();
	}

	public Map<String, String> getRestHttpProps() {
		Map<String, String> restHttpProps = new HashMap<String, String>();
		ObratixPrefs p = new ObratixPrefs();
		String url = p.getHttpServerUrl(context);
		restHttpProps.put("service.end-point", "http://" + url + ObratixPrefs.CONTEXT_PATH(context));
		System.out.println(restHttpProps);
		return restHttpProps;
	}


	public void initHttpClient() {
		if (!inited) {
			// Broadcasts the current network status before the client is created.
			ObratixHttpStatus.init(context);
			clientWrapper = RoboGuice.getInjector(context).getInstance(IHttpClientWrapper.class);
			clientWrapper.init(context);
			LoginPrefs loginPrefs = new LoginPrefs();
			String[] cred = loginPrefs.getCredentials(context);
			// The wrapper starts out with the stored user's credentials.
			clientWrapper.setCredentials(cred[0], cred[1]);
			inited = true;
		}
	}

	/**
	 * Calls initHttpClient first so the wrapper exists, then applies the stored credentials again.
	 */
	public void setCredentials() {
		initHttpClient();
		String[] cred = loginPrefs.getCredentials(context);
		clientWrapper.setCredentials(cred[0], cred[1]);
	}
	
	public void setCreditentalsAfterChangePassword() {
		if(clientWrapper != null) {
			// Clears the old credentials before setting the new ones, and does nothing before the
			// client exists.
			clientWrapper.clearCredentialsProvider();
			String[] cred = loginPrefs.getCredentials(context);
			clientWrapper.setCredentials(cred[0], cred[1]);
		}
	}
	
	public void clearCredentials() {
		if(clientWrapper != null) {
			loginPrefs.resetCredentials(context);
			// Deletes the stored login, then switches the wrapper to the guest email with a fixed
			// password.
			clientWrapper.setCredentials(loginPrefs.getGuestEmail(context), "guest");
		}
	}

	public DefaultHttpClient getHttpClient() {
		return (DefaultHttpClient) clientWrapper.getHttpClient();
	}

	public IHttpClientWrapper getWrapper() {
		return clientWrapper;
	}

}
