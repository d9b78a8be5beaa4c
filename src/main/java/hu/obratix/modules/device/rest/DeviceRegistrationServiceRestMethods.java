/*
 * Declares the device registration HTTP contract, which DeviceRegistrationServiceAndroid obtains
 * as a CRest proxy in onCreate. Every argument travels in the query string through the positional
 * placeholders {0} to {4}. For example, bindDevice("d1", "app") requests
 * /resources/device/bind?deviceId=d1&application=app. Registration uses POST, but it still has no
 * body parameter, only the Content-Type header. The unregister and bind calls use GET. Each call
 * returns a ResponseVO.
 */
package hu.obratix.modules.device.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.device.service.DeviceRegistrationServiceRestInterface;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

/**
 * The rest interface definitions for the device registration module.
 * <br /> These methods are the direct implementation of the interface of the
 * class {@link DeviceRegistrationServiceRestInterface}.
 * 
 */
@EndPoint("http://rest_url:9999")
@Params({
	// These headers go with every request of this interface. Identity encoding asks for an
	// uncompressed response, and each method adds its own Content-Type.
	@Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
	@Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8")
})
public interface DeviceRegistrationServiceRestMethods extends RestAndroidInterface,
		DeviceRegistrationServiceRestInterface {

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Path("/resources/device/register?deviceId={0}&deviceOs={1}&deviceType={2}&communicationId={3}&application={4}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	ResponseVO registerDevice(String deviceId, DeviceOS deviceOs,
			DeviceType deviceType, String communicationId, String application);

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Path("/resources/device/unregisterByDeviceId?deviceId={0}&application={1}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	ResponseVO unregisterDeviceByDeviceId(String deviceId, String application);
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Path("/resources/device/unregisterByCommunicationId?communicationId={0}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	ResponseVO unregisterDeviceByCommunicationId(String communicationId);
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Path("/resources/device/bind?deviceId={0}&application={1}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	ResponseVO bindDevice(String deviceId, String application);
}
