/*
 * Builds Apache HttpClient instances that share one pair of interceptors and one stored username
 * and password. init reads the auth scope from preferences and creates both interceptors before
 * the main client, so init must run before getClient, getCredentialsProvider or getHttpClient.
 * Credential changes reach the main client and the newest client from getHttpClient, and are kept
 * for clients created later.
 */
package hu.obratix.android.http;

import android.content.Context;
import android.util.Log;

import hu.obratix.android.http.oauth.OAuthHelper;
import hu.obratix.android.util.ObratixPrefs;

import java.util.ArrayList;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpClientWrapper implements IHttpClientWrapper {

	private static final String TAG = "HttpClientWrapper";
	private DefaultHttpClient client;
	private HttpRequestInterceptor requestInterceptor;
	private HttpResponseInterceptor responseInterceptor;
	private AuthScope authScope;
	private Context context;
	/**
	 * Kept outside any client so that later clients and the request interceptor see the latest
	 * credentials; it stays null until setCredentials and survives both reset and
	 * clearCredentialsProvider.
	 */
	private UsernamePasswordCredentials userCredentials = null;
	/**
	 * Holds at most one client, the latest from getHttpClient, because getHttpClient clears the
	 * list before adding.
	 */
	private ArrayList<DefaultHttpClient> clients = new ArrayList<DefaultHttpClient>();

	public HttpClientWrapper() {
		CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
		HttpContext localContext = new BasicHttpContext();
		localContext.setAttribute(ClientContext.CREDS_PROVIDER, credentialsProvider);
	}

	public Context getContext() {
		return context;
	}

	public CredentialsProvider getCredentialsProvider() {
		return client.getCredentialsProvider();
	}

	public HttpClient getClient() {
		return client;
	}

	@Override
	public void init(Context context) {
		this.context = context;

		ObratixPrefs obratixPrefs = new ObratixPrefs();

		authScope = obratixPrefs.getHttpServerAuthScope(context);

		requestInterceptor = new HttpRequestInterceptor() {
			@Override
			public void process(HttpRequest request, HttpContext context) throws org.apache.http.HttpException, java.io.IOException {

	            /*
                 * minden requesthez hozza kell adni a 'deviceId' headert,
                 * amely a device egyedi azonositoja
                 */
				Log.d(TAG, "request.getRequestLine(): " + request.getRequestLine());

				ObratixPrefs obratixPrefs = new ObratixPrefs();
				// The interceptor's own context parameter is an HttpContext that hides the field,
				// so the Android Context is reached through HttpClientWrapper.this.
				request.addHeader("deviceId", obratixPrefs.getDeviceId(HttpClientWrapper.this.context));


	            /*
                 * ha van bejelentkezett felhasznalo, akkor a headerben
                 * kozvetlenul kell elkuldeni basic-authorization-el
                 */
	            String auth = userCredentials == null ? null
	            		: OAuthHelper.calculateAuthentication(userCredentials.getUserName(), userCredentials.getPassword().getBytes("UTF-8"));
	            // The header is sent only after setCredentials has stored a non-null username; its
	            // value is computed again from the same name and UTF-8 password bytes.
	            if (userCredentials != null && userCredentials.getUserName() != null && auth != null) {
	                request.addHeader("Basic-Authorization",
	                		OAuthHelper.calculateAuthentication(
	                				userCredentials.getUserName(), userCredentials.getPassword().getBytes("UTF-8")));
	            }

				// getClient returns the main client, not necessarily the one running this request,
				// so the log shows the main client's credentials for authScope.
				DefaultHttpClient client = (DefaultHttpClient) getClient();
				Credentials credentials = client.getCredentialsProvider().getCredentials(authScope);
				Log.d(TAG, "BASIC AUTH:" + (credentials == null ? "not logged in" : credentials.getUserPrincipal().getName()));
			}
		};

		responseInterceptor = new HttpResponseInterceptor() {
			@Override
			public void process(org.apache.http.HttpResponse response, HttpContext context) throws org.apache.http.HttpException, java.io.IOException {
				// JSON valaszokhoz UTF-8 charsetet jelolo Content-Type headert ad
				org.apache.http.Header[] contentTypes = response.getHeaders("Content-Type");
				// Only the first Content-Type header is checked, and setHeader replaces all of
				// them: application/json becomes application/json; charset=UTF-8, while text/html
				// is left alone.
				if (contentTypes != null && contentTypes.length > 0 && contentTypes[0].getValue().startsWith("application/json")) {
					response.setHeader("Content-Type", "application/json; charset=UTF-8");
				}
			}
		};

		// This must come after both interceptors are assigned, because createNewHttpClient
		// registers whatever the fields hold at that moment.
		client = createNewHttpClient(context);

	}

	@Override
	public void reset() {
		// userCredentials is kept, so a later init builds a client that already carries them.
		authScope = null;
		client = null;
		clients.clear();
	}

	@Override
	public void setCredentials(String username, String password) {
		// If this runs before init, client is null and clients is empty, so the credentials are
		// only stored; init then applies them when it creates the main client.
		userCredentials = new UsernamePasswordCredentials(username, password);
		if (client != null) {
			client.getCredentialsProvider().setCredentials(authScope, userCredentials);
		}

		for (DefaultHttpClient cl : clients) {
			cl.getCredentialsProvider().setCredentials(authScope, userCredentials);
		}
	}

	private DefaultHttpClient createNewHttpClient(final Context context) {
		DefaultHttpClient client = new DefaultHttpClient();
		client.getParams().setParameter("http.protocol.version", org.apache.http.HttpVersion.HTTP_1_1);

		client.getParams().setParameter("http.socket.timeout", HttpClientContext.SOCKET_TIMEOUT);
		client.getParams().setParameter("http.connection.timeout", HttpClientContext.CONNECTION_TIMEOUT);

		client.getParams().setParameter("http.protocol.content-charset", "UTF-8");
		client.getParams().setParameter("http.protocol.expect-continue", HttpClientContext.EXPECT_CONTINUE);
		client.getParams().setParameter("http.useragent", System.getProperty("http.agent"));
		client.addRequestInterceptor(requestInterceptor);
		client.addResponseInterceptor(responseInterceptor);
		// The credentials are copied as stored at creation time; later changes reach this client
		// only while it is the main client or the one held in clients.
		client.getCredentialsProvider().setCredentials(authScope, userCredentials);
		return client;
	}

	@Override
	public Object getHttpClient() {
		DefaultHttpClient cl = createNewHttpClient(context);

		// Each call gets a client of its own. Only the newest is kept for credential changes, so
		// the earlier ones and their connections go once their callers are done with them.
		clients.clear();
		clients.add(cl);
		return cl;
	}

	@Override
	public void clearCredentialsProvider() {
		// Only the providers are emptied. userCredentials remains, so the interceptor still adds
		// Basic-Authorization and clients created afterwards get the credentials again.
		if (client != null) {
			client.getCredentialsProvider().clear();
		}

		for (DefaultHttpClient cl : clients) {
			cl.getCredentialsProvider().clear();
		}
	}
}
