/*
 * CRest interface for one POST that lists public POIs around a point. The first four arguments
 * fill the query placeholders in order: {0} latitude, {1} longitude, {2} radius, {3} filterType.
 * brandCategoryIds is written as JSON by CustomObjectToJSONSerializer and sent as the request
 * body, not in the query string.
 */
package hu.obratix.modules.poi.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.poi.vo.PoiVO;
import hu.miriria.vtk.jpa.enumeration.FilterType;

import java.util.ArrayList;
import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

@EndPoint("Http://poi-server.example:5050")
@Params({
	@Param(name = "Accept-Encoding",
			value = "identity", dest = Destination.HEADER),
	@Param(name = "Accept-Charset",
			value = "UTF-8", dest = Destination.HEADER) })
public interface MapRestMethods extends RestAndroidInterface {

	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(name = "Content-Type",
				value = "application/json", dest = Destination.HEADER)
	@Path("/public/poi/list?latitude={0}&longitude={1}&radius={2}&filterType={3}")
	public List<PoiVO> listPublicPois(
			Double latitude,
			Double longitude,
			Double radius,
			FilterType filterType,
			@Serializer(CustomObjectToJSONSerializer.class)
			@org.codegist.crest.annotate.Destination(Destination.BODY) ArrayList<Long> brandCategoryIds
			);

}
