/*
 * Maps the news calls to HTTP requests for the CRest client, and the service gets an instance from
 * serverAccessManager.getRestMethods. Every request asks for uncompressed UTF-8 replies and
 * declares a JSON content type. Paged calls put their row bounds into the query string by argument
 * position. Calls that take a channel list send it as a JSON body, so they use POST while the
 * others use GET.
 */
package hu.obratix.nfl.modules.news.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.core.vo.FetchResponse;
import hu.obratix.news.vo.RssMessageVo;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

/**
 * Every path below is relative to this fixed endpoint.
 */
@EndPoint("http://rest_url:9999")
@Params({
		// Accept-Encoding identity asks the server not to compress its replies.
		@Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
		@Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8"), })
public interface NFLNewsServiceRestMethods extends RestAndroidInterface, NFLNewsServiceRestInterface {

	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@Path("/resources/news/listAllNFLRssMessage")
	List<RssMessageVo> listAllRssMessage();
	
	// The placeholders {0} and {1} are filled from the first and second arguments, so the
	// parameter order startRow, endRow must stay as declared.
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@Path("/resources/news/listFetchedNFLRssMessage?startRow={0}&endRow={1}")
	FetchResponse<RssMessageVo> getFetchedNFLRssMessages(int startRow, int endRow);
	
	// Uses POST because the channel list becomes the request body, serialized to JSON by
	// CustomObjectToJSONSerializer, while the row bounds still go in the query string.
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@Path("/resources/news/listFetchedTeamRssMessage?startRow={0}&endRow={1}")
	 FetchResponse<RssMessageVo> getFetchedTeamRssMessage(int startRow, 
			 int endRow, @org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) List<String> channels);

	// Uses the same body encoding as the paged team call, but with no row bounds.
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@Path("/resources/news/listTeamRssMessages")
	public  List<RssMessageVo> listTeamRssMessage(@org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) List<String> channels);

	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@Path("/resources/news/listFetchedBlogRssMessage?startRow={0}&endRow={1}")
	FetchResponse<RssMessageVo> getFetchedBlogRssMessage(int startRow, int endRow);

	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@Path("/resources/news/listBlogRssMessages")
	List<RssMessageVo> listBlogRssMessage();
}
