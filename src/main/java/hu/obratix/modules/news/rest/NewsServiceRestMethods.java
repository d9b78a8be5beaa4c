/*
 * CRest interface that describes the news REST calls. CRest builds a proxy from it, obtained in
 * NewsServiceAndroid through serverAccessManager. Each method maps to one HTTP request under the
 * endpoint, and the {0} and {1} placeholders in a path take the method arguments by position.
 * Arguments marked Destination.BODY are sent as JSON through CustomObjectToJSONSerializer.
 * Responses are turned into each method's return type.
 */
package hu.obratix.modules.news.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.news.service.NewsServiceRestInterface;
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
 * The class-level parameters add the Accept-Encoding identity and Accept-Charset UTF-8 headers to
 * every call declared below.
 */
@EndPoint("http://rest_url:9999")
@Params({
    @Param(name = "Accept-Encoding", value = "identity", dest = Destination.HEADER),
    @Param(name = "Accept-Charset", value = "UTF-8", dest = Destination.HEADER)
})
public interface NewsServiceRestMethods extends RestAndroidInterface, NewsServiceRestInterface {

	// Example: deviceId "abc" produces a GET to /resources/news/getMyNewsList?deviceId=abc.
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	@Path("/resources/news/getMyNewsList?deviceId={0}") 
	List<RssMessageVo> getMyNewsList(String deviceId);
	
	// Only the RssMessageVo goes in the JSON body; the device id stays in the query string.
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	@Path("/resources/news/addMyNews?deviceId={0}")
	ResponseVO addMyNews(String deviceId, @org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) RssMessageVo body);	
	
	// A POST that carries both values in the query string and sends no body.
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	@Path("/resources/news/removeMyNews?deviceId={0}&newsId={1}")
	ResponseVO removeMyNews(String deviceId, Long newsId);

	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	@Path("/resources/news/listHaonMessage")
	List<RssMessageVo> listHaonMessage();

	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	@Path("/resources/news/listDehirMessage")
	List<RssMessageVo> listDehirMessage();

	// The feed URL is passed as a query parameter, so the server is the one that fetches that
	// feed.
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	@Path("/resources/news/listRssMessage?feedUrl={0}")
	List<RssMessageVo> listRssMessage(String feedUrl);

	// Uses POST so that the list of channel ids can travel as a JSON array in the request body.
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	@Path("/resources/news/listRssMessageFromMoreChannels")
	List<RssMessageVo> listRssMessageFromMoreChannels(@org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) List<Long> body);
}
