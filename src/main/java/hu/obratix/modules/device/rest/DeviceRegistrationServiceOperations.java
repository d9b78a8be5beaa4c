package hu.obratix.modules.device.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.service.RestService;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;
import hu.obratix.core.vo.ResponseVO;

/**
 * This class is an extension of the {@link AndroidOperations} class, which returns the
 * {@link Intent}'s to invoke for the defined methods.
 *
 */
public class DeviceRegistrationServiceOperations extends AndroidOperations {

	/**
	 * Initializing the super class.
	 * 
	 * @param context is the {@link Context} for the {@link AndroidOperations}
	 * 
	 * @see AndroidOperations
	 */
	public DeviceRegistrationServiceOperations(Context context) {
		// pass in the intent service CLASS
		super(context, DeviceRegistrationServiceAndroid.class);
		
	}

	/**
	 * 
	 * @param deviceId is the attribute for the rest call
	 * 
	 * @param deviceOs is the attribute for the rest call
	 * 
	 * @param deviceType is the attribute for the rest call
	 * 
	 * @param communicationId is the attribute for the rest call
	 * 
	 * @param application is the attribute for the rest call
	 * 
	 * @param callback is the callback to execute after the service finish
	 * @see DefaultCallback
	 */
	public void registerDevice(String deviceId, DeviceOS deviceOs, DeviceType deviceType,
			String communicationId, String application, DefaultCallback<ResponseVO> callback) {
		// Each action string here must equal the one tested in
		// DeviceRegistrationServiceAndroid.handleIntent.
		Intent intent = createIntent("registerDevice", callback);
		// The key is the enum constant's name, so RestService must look it up by the same name.
		// Only registration runs without a progress dialog; the other calls keep the default.
		intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
		intent.putExtra("deviceId", deviceId);
		// Enum values use the Serializable overload; the service casts them back to DeviceOS and
		// DeviceType.
		intent.putExtra("deviceOs", deviceOs);
		intent.putExtra("deviceType", deviceType);
		// Keys must match those read in handleIntent exactly, or the value reaches the server as
		// null.
		intent.putExtra("communicationId", communicationId);
		intent.putExtra("application", application);

		startService(intent);
	}

	/**
	 * 
	 * @param deviceId is the attribute for the rest call
	 * 
	 * @param application is the attribute for the rest call
	 * 
	 * @param callback is the callback to execute after the service finish
	 * @see DefaultCallback
	 */
	public void unregisterDeviceByDeviceId(String deviceId, String application, DefaultCallback<ResponseVO> callback) {
		// Unregistering needs both the device id and the application.
		Intent intent = createIntent("unregisterDeviceByDeviceId", callback);
		intent.putExtra("deviceId", deviceId);
		intent.putExtra("application", application);
		startService(intent);
	}
	
	/**
	 * 
	 * @param communicationId is the attribute for the rest call
	 * 
	 * @param callback is the callback to execute after the service finish
	 * @see DefaultCallback
	 */
	public void unregisterDeviceByCommunicationId(String communicationId, DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("unregisterDeviceByCommunicationId", callback);
		// This action sends only the communication id, with no application.
		intent.putExtra("communicationId", communicationId);
		startService(intent);
	}
	
	/**
	 * 
	 * @param deviceId is the attribute for the rest call
	 * 
	 * @param application is the attribute for the rest call
	 * 
	 * @param callback is the callback to execute after the service finish
	 * @see DefaultCallback
	 */
	public void bindDevice(String deviceId, String application, DefaultCallback<ResponseVO> callback) {
		// Binding uses the same two keys as unregisterDeviceByDeviceId, and only the action string
		// differs.
		Intent intent = createIntent("bindDevice", callback);
		intent.putExtra("deviceId", deviceId);
		intent.putExtra("application", application);
		startService(intent);
	}
}
