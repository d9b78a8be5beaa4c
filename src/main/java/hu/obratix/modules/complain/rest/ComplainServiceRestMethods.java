/*
 * Declares the complaint module's HTTP contract, which the CRest library turns into a client
 * proxy. ComplainServiceAndroid obtains that proxy from serverAccessManager in onCreate and calls
 * it from handleIntent. Each method's path is appended to the endpoint. The two GET calls place
 * their single argument into the query string through the positional {0} placeholder, so
 * getComplainList("X") requests /resources/complain/list?cartegoryCode=X. The two POST calls
 * instead send the whole value object as the request body, written as JSON by
 * CustomObjectToJSONSerializer. Each method returns the response already mapped to its value
 * object.
 */
package hu.obratix.modules.complain.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.complain.service.ComplainServiceRestInterface;
import hu.obratix.complain.vo.ComplainAddVO;
import hu.obratix.complain.vo.ComplainCommentAddVO;
import hu.obratix.complain.vo.ComplainListItemVO;
import hu.obratix.complain.vo.ComplainResponseVO;
import hu.obratix.complain.vo.ComplainVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

/**
 * The rest interface definitions for the complain module.
 * <br /> These methods are the direct implementation of the interface of the class
 * {@link ComplainServiceRestInterface}.
 * 
 */
@EndPoint("http://rest_url:9999")
@Params({
	// These interface-level headers go with every method's request, and each method adds its own
	// Content-Type on top of them. Identity encoding asks the server for an uncompressed response.
	@Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
	@Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8")
})
public interface ComplainServiceRestMethods extends RestAndroidInterface,
		ComplainServiceRestInterface {

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Path("/resources/complain/list?cartegoryCode={0}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	List<ComplainListItemVO> getComplainList(String cartegoryCode);

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Path("/resources/complain/getComplain?complainId={0}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	ComplainVO getComplain(Long complainId);

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Path("/resources/complain/addComplain")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	ComplainResponseVO addComplain(@org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class)
	ComplainAddVO body);

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Path("/resources/complain/addComplainComment")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	ComplainResponseVO addComplainComment(@org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class)
	ComplainCommentAddVO body);
}
