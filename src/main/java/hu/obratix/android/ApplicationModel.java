package hu.obratix.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.google.inject.Inject;

import hu.obratix.base.R;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;

/**
 * The application's settings, read from the app's config resources (config_* strings, which each
 * app defines with its own values), and what the device reports about itself.
 */
public class ApplicationModel {

	/**
	 * Address the debug port listens on; set by DebugPort once it has found it.
	 */
	private static String listeningIP;

	@Inject
	private Application application;

	public static DeviceOS getDeviceOs() {
		return DeviceOS.ANDROID;
	}

	/**
	 * A large or larger screen counts as a tablet.
	 */
	public static DeviceType getDeviceType() {
		int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DeviceType.TABLET : DeviceType.PHONE;
	}

	/**
	 * Fully qualified name of the app's GCM intent service (config_gcm_service_class).
	 */
	public static String getGCMServiceClassName(Context context) {
		return context.getString(R.string.config_gcm_service_class);
	}

	public static String getListeningIP() {
		return listeningIP;
	}

	public static void setListeningIP(String ip) {
		listeningIP = ip;
	}

	public String GCM_SENDER() {
		return application.getString(R.string.config_gcm_sender);
	}

	public String FACEBOOK_APP_ID() {
		return application.getString(R.string.config_facebook_app_id);
	}

	public String[] FACEBOOK_PERMISSION() {
		return application.getResources().getStringArray(R.array.facebook_permission_list);
	}

	public boolean CAN_RUNNING_OFFLINE() {
		return Boolean.parseBoolean(application.getString(R.string.config_can_running_offline));
	}

	public boolean NEED_AUTO_LOGIN() {
		return Boolean.parseBoolean(application.getString(R.string.config_need_auto_login));
	}

}
