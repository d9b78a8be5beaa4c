package hu.obratix.device.service;

import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;
import hu.obratix.core.vo.ResponseVO;

/**
 * REST contract for registering a device for push messages, unregistering it and binding it to the
 * signed-in user.
 */
public interface DeviceRegistrationServiceRestInterface {
	ResponseVO registerDevice(String deviceId, DeviceOS deviceOs, DeviceType deviceType, String communicationId, String application);

	ResponseVO unregisterDeviceByDeviceId(String deviceId, String application);

	ResponseVO unregisterDeviceByCommunicationId(String communicationId);

	ResponseVO bindDevice(String deviceId, String application);
}
