// Stand-in for the old Facebook Android SDK's com.facebook.android.Facebook (not served); T is what signs in (an
// Activity or a Fragment). A sign-in service, not rebuilt: authorize() asks no one and at once grants the token
// "standin-fb-<appId>-<ANDROID_ID>" for 60 days, which the stand-in server takes as a Facebook user. Graph requests go
// to the app's own server setting: <method> http://<ObratixPrefs.getHttpServerUrl>/graph/<path>, with access_token and
// the parameters in the query (GET) or as a form body (POST; byte[] values Base64).
package com.facebook.android;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;

import hu.obratix.android.util.ObratixPrefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class Facebook<T> {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;
	private String accessToken;
	private long accessExpires;

	protected Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(T host, String[] permissions, DialogListener listener) {
		String deviceId = Settings.Secure.getString(ActivityThread.currentApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		setAccessToken("standin-fb-" + appId + "-" + deviceId);
		setAccessExpires(System.currentTimeMillis() + 60L * 24 * 3600 * 1000);
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(60L * 24 * 3600));
		listener.onComplete(values);
	}

	/**
	 * Nothing to do: authorize() starts no activity, so no result of it comes back.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public String request(String graphPath) throws IOException {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		Uri.Builder query = new Uri.Builder();
		if (accessToken != null) query.appendQueryParameter("access_token", accessToken);
		for (String key : parameters.keySet()) {
			Object value = parameters.get(key);
			query.appendQueryParameter(key, value instanceof byte[]
					? Base64.encodeToString((byte[]) value, Base64.NO_WRAP) : String.valueOf(value));
		}
		String params = query.build().getEncodedQuery();
		// The code gives the Facebook objects no Context; the server setting is the application's.
		Context context = ActivityThread.currentApplication();
		String url = "http://" + new ObratixPrefs().getHttpServerUrl(context) + "/graph/" + graphPath;
		boolean get = "GET".equals(httpMethod);
		HttpURLConnection conn = (HttpURLConnection) new URL(get && params != null ? url + "?" + params : url).openConnection();
		conn.setRequestMethod(httpMethod);
		if (!get && params != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(params.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; in != null && (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		conn.disconnect();
		return body.toString("UTF-8");
	}
}
