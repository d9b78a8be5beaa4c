/*
 * Declares the CRest HTTP bindings for the two rating calls. Each method maps to a path under the
 * endpoint, and the positional placeholders are filled from its arguments. Every request carries
 * the identity-encoding and UTF-8 charset headers.
 */
package hu.obratix.modules.rating.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.institution.service.InstitutionServiceRestInterface;
import hu.obratix.rating.vo.RatingUpdateResponseVO;
import hu.obratix.rating.vo.RatingVO;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

/**
 * For example, getPoiRating(42L) issues a GET to /resources/institution/getPoiRating?poiId=42.
 * updatePoiRating(42L, 5) POSTs to ...?poiId=42&ratingValue=5.
 */
@EndPoint("http://rest_url:9999")
@Params({@Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
		@Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8") })
public interface RatingServiceRestMethods extends RestAndroidInterface,
		InstitutionServiceRestInterface
{
	/** Get the rating of a POI */
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Path("/resources/institution/getPoiRating?poiId={0}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	RatingVO getPoiRating(Long id);

	/** Szavazat beállítása */
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Path("/resources/institution/updatePoiRating?poiId={0}&ratingValue={1}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	RatingUpdateResponseVO updatePoiRating(Long id, Integer ratingVal);

}
