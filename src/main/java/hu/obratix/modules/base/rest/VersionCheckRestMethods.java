/*
 * Declares the version-check HTTP call as an annotated CRest interface from which a client is
 * built. Every request carries the identity encoding and UTF-8 charset headers given by the
 * type-level parameters.
 */
package hu.obratix.modules.base.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.base.service.VersionCheckRestInterface;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;
import hu.obratix.core.vo.ResponseVO;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({
    @Param(name = "Accept-Encoding", value = "identity", dest = Destination.HEADER),
    @Param(name = "Accept-Charset", value = "UTF-8", dest = Destination.HEADER)
})
public interface VersionCheckRestMethods extends RestAndroidInterface, VersionCheckRestInterface {

	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Path(value = "/resources/base/checkVersion?clientDataModelNumber={0}&deviceId={1}&deviceOs={2}&deviceType={3}")
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	public ResponseVO checkVersion(final Integer clientDataModelNumber,
			final String deviceId, final DeviceOS deviceOs,
			final DeviceType deviceType);

}
