/*
 * Typed preferences for app configuration, built on ClientData with ObratixPrefsData keys, plus
 * values read from string resources. A stored test-mode flag steers several answers. It forces the
 * market-build path, which takes the server URL from resources, and it replaces the cached device
 * id. The server URL in turn yields the host and port used for HTTP authentication.
 */
package hu.obratix.android.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import hu.obratix.android.sharedprefs.ClientData;
import hu.obratix.base.R;

import java.util.StringTokenizer;

import org.apache.http.auth.AuthScope;

@SuppressWarnings("static-access")

public class ObratixPrefs extends ClientData<ObratixPrefsData> {

	/**
	 * Cached once per process and shared by every ObratixPrefs instance.
	 */
	private static String deviceId = null;
	
	public void setScreenSize(Context context, long screenWidth, long screenHeight) {
		setLong(context, ObratixPrefsData.DISPLAY_HEIGHT, screenHeight);
		setLong(context, ObratixPrefsData.DISPLAY_WIDTH, screenWidth);
	}

	public String getDeviceId(Context context) {
		if (deviceId == null) {
			TelephonyManager m = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Uses the telephony device id when there is one, and otherwise builds an id from the
			// secure ANDROID_ID setting.
			deviceId = m != null && m.getDeviceId() != null ? m.getDeviceId() : "android_id_" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}

	public void setTestMode(Context context, boolean b) {
		setBoolean(context, ObratixPrefsData.IS_TEST_MODE, b);
		if (b) {
			deviceId = "000000000001234";
		}
	}

	public boolean isTestMode(Context context) {
		return getBoolean(context, ObratixPrefsData.IS_TEST_MODE, false);
	}

	public static String CONTEXT_PATH(Context context) {
		return context.getResources().getString(R.string.config_context_path);
	}
	
	public static String FACEBOOK_PAGE_ID(Context context) {
		return context.getResources().getString(R.string.config_facebook_page_id);
	}

	public boolean IS_MARKET_BUILD(Context context) {
		boolean marketBuild;
		if (isTestMode(context)) { // test mode always counts as a market build
			marketBuild =  true;
			
		} else {
			String r =  context.getResources().getString(R.string.config_is_market_build);
			marketBuild = "true".equals(r);
		}
		return marketBuild;
	}

	public void setHttpServer(Context context, String ip_port) {
		EditorWrapper<ObratixPrefsData> editor = edit(context);
		editor.putString(ObratixPrefsData.HTTP_SERVER_OVERRIDE, ip_port);
		editor.commit();
	}
	
	public String getHttpServerUrl(Context context) {
		// Non-market builds read the override saved by setHttpServer, or an empty string when none
		// is set.
		return IS_MARKET_BUILD(context) ? context.getResources().getString(R.string.config_server_url) : getString(context, ObratixPrefsData.HTTP_SERVER_OVERRIDE, "");
	}

	public AuthScope getHttpServerAuthScope(Context context) {
		String url = getHttpServerUrl(context);
		// Splits on ':', so "host:8080" gives AuthScope("host", 8080) and "host" alone gives port
		// 80. A non-numeric second token makes parseInt throw NumberFormatException.
		StringTokenizer tok = new StringTokenizer(url, ":", false);
    	String serverRoot = tok.hasMoreTokens() ? tok.nextToken() : "";
    	int serverPort = (tok.hasMoreTokens()) ? Integer.parseInt(tok.nextToken()) : 80;
    	return new AuthScope(serverRoot, serverPort);
	}

}
