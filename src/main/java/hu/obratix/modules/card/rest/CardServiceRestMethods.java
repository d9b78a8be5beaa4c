/*
 * A CRest interface for fetching the card template list: a GET to the annotated endpoint whose
 * JSON body is mapped to a list of CardTemplateVO.
 */
package hu.obratix.modules.card.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.card.service.CardServiceRestInterface;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

@EndPoint("http://medcard.example:80")
@Params({ @Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"), @Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8") })
public interface CardServiceRestMethods extends RestAndroidInterface,
		CardServiceRestInterface {

	// Overrides the declaration in CardServiceRestInterface so the shared signature gets its HTTP
	// binding here.
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@Path("/resources/card/getAllTemplates")
	List<CardTemplateVO> getAllTemplates();

}
