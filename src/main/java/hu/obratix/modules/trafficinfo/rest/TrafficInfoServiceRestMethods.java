/*
 * Declares the CRest interface behind getTrafficInfo, for which TrafficInfoServiceAndroid obtains
 * a proxy. Every request carries identity Accept-Encoding and UTF-8 Accept-Charset headers, and
 * getTrafficInfo sends a GET with a JSON Content-Type header whose path puts the area id in place
 * of {0}.
 */
package hu.obratix.modules.trafficinfo.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.trafficinfo.service.TrafficInfoServiceRestInterface;
import hu.obratix.trafficinfo.vo.TrafficInfoVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params(value = {
		@Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
		@Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8") })
public interface TrafficInfoServiceRestMethods extends RestAndroidInterface, TrafficInfoServiceRestInterface {

	// Example: the list's fixed area id of -1 requests the path
	// /resources/trafficinfo/getTrafficInfo?areaId=-1.
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@Path("/resources/trafficinfo/getTrafficInfo?areaId={0}")
	public List<TrafficInfoVO> getTrafficInfo(Long areaId);

}
