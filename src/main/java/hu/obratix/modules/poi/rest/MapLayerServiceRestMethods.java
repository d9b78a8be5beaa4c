/*
 * CRest interface for two GET calls that return map layers. Both send Accept-Encoding identity,
 * Accept-Charset UTF-8 and a JSON Content-Type header. MapLayerServiceAndroid gets the
 * implementation from serverAccessManager in onCreate.
 */
package hu.obratix.modules.poi.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.poi.service.MapLayerServiceRestInterface;
import hu.obratix.poi.vo.MapLayerVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({
	@Param(name = "Accept-Encoding",
			value = "identity", dest = Destination.HEADER),
	@Param(name = "Accept-Charset",
			value = "UTF-8", dest = Destination.HEADER) })
public interface MapLayerServiceRestMethods extends RestAndroidInterface, MapLayerServiceRestInterface{

	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type",
				value = "application/json", dest = Destination.HEADER)
	@Path("/resources/mapLayer/getChangedMapLayers?lastModTime={0}")
	public List<MapLayerVO> getChangedMapLayers(final Long lastModTime);

	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type",
				value = "application/json", dest = Destination.HEADER)
	@Path("/resources/mapLayer/getAllMapLayer")
	public List<MapLayerVO> getAllMapLayer();
	
}
