/*
 * A CRest interface for one card lookup: a GET whose query string is filled from the three
 * arguments, with the JSON reply mapped to DrCardVO. The placeholder endpoint is replaced at
 * runtime through the service.end-point override in CardServiceAndroidImpl.
 */
package hu.obratix.modules.card.rest;

import hu.obratix.android.http.RestAndroidInterface;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({ @Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"), @Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8") })
public interface DrCardServiceRestMethods extends RestAndroidInterface {
	// Placeholders are positional: {0} takes name, {1} takes date, {2} takes esNumber, whatever
	// the parameter names suggest. CardServiceAndroidImpl passes user, pass and ipa in that order.
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@Path("/mobile/debrecen_api.php?u={0}&p={1}&id={2}")
	DrCardVO getCard(String name, String date, String esNumber);
	
}
