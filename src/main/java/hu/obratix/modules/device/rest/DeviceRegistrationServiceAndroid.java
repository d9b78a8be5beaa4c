package hu.obratix.modules.device.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;
import hu.obratix.core.vo.ResponseVO;

import java.sql.SQLException;

import org.codegist.crest.HttpException;

/**
 * This class is an implementation of the {@link RestService} class.<br />
 * 
 * Creating the {@link Intent}'s, and handling them are defined in the
 * methods.
 *
 */
public class DeviceRegistrationServiceAndroid extends RestService implements IAndroidService {
	
	/*
	 * @see DeviceRegistrationServiceRestMethods
	 */
	protected DeviceRegistrationServiceRestMethods rmDeviceRegistrationService;

	/**
	 * The constructor for the class, which calls the parent class's
	 * constructor.
	 */
	public DeviceRegistrationServiceAndroid() {
		super("DeviceRegistrationService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The proxy is obtained after super.onCreate(), before handleIntent can use it.
		rmDeviceRegistrationService = serverAccessManager.getRestMethods(DeviceRegistrationServiceRestMethods.class);
	}

	/**
	 * The main method of this class for handling the different {@link Intent}'s.<br />
	 * 
	 * Extracting the parameters from the received {@link Intent}'s, and pushing
	 * the result after the CRUD method invocation.
	 * 
	 * @return a {@link Bundle} with the appropriate result or the error message(s)
	 * 
	 * @see DeviceRegistrationServiceRestMethods
	 */
	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
		String action = intent.getAction();
		// The extras bundle is reused as the result. Inputs stay in it and CB_DATA is added. The
		// intent must carry extras, or the first read throws.
		Bundle resultData = intent.getExtras();
		
		// Action names must match those set in DeviceRegistrationServiceOperations. Unmatched
		// actions return the inputs with no CB_DATA.
		if ("registerDevice".equals(action)) {
			String deviceId = resultData.getString("deviceId");
			// The enums were stored through the Serializable overload. A missing extra gives null,
			// which is passed to the server call unchanged.
			DeviceOS deviceOs = (DeviceOS) resultData.getSerializable("deviceOs");
			DeviceType deviceType = (DeviceType) resultData.getSerializable("deviceType");
			// Missing string extras arrive as null and are forwarded without checks.
			String communicationId = resultData.getString("communicationId");
			String application = resultData.getString("application");
			ResponseVO result = rmDeviceRegistrationService.registerDevice(deviceId, deviceOs,
					deviceType, communicationId, application);
			
			resultData.putSerializable("CB_DATA", result);
		}
		
		if ("unregisterDeviceByDeviceId".equals(action)) {
			String deviceId = resultData.getString("deviceId");
			String application = resultData.getString("application");
			ResponseVO result = rmDeviceRegistrationService.unregisterDeviceByDeviceId(deviceId,
					application);
			
			resultData.putSerializable("CB_DATA", result);
		}
		
		if ("unregisterDeviceByCommunicationId".equals(action)) {
			String communicationId = resultData.getString("communicationId");
			// Only the communication id is sent here; any "application" extra is ignored.
			ResponseVO result = rmDeviceRegistrationService
					.unregisterDeviceByCommunicationId(communicationId);
			
			resultData.putSerializable("CB_DATA", result);
		}
		
		if ("bindDevice".equals(action)) {
			String deviceId = resultData.getString("deviceId");
			String application = resultData.getString("application");
			ResponseVO result = rmDeviceRegistrationService.bindDevice(deviceId,
					application);
			
			resultData.putSerializable("CB_DATA", result);
		}
		
		// Exactly one branch can match an action, so the bundle carries at most one CB_DATA.
		return resultData;
	}
}
