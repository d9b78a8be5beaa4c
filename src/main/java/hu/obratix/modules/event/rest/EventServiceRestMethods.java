/*
 * Declares the event REST API as a CRest-annotated interface; CRest builds the implementation that
 * EventServiceAndroid calls. Each method maps to a path under the endpoint. Its arguments are
 * placed into the query string by position: {0} is the first argument and {1} the second. Its
 * response is turned into the declared return type. The GET methods carry everything in the URL,
 * while the two POST methods also send a list of ids as a JSON body.
 */
package hu.obratix.modules.event.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.event.service.EventServiceRestInterface;
import hu.obratix.event.vo.EventDetailsVO;
import hu.obratix.event.vo.EventListItem;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

/**
 * Események
 *
 */
@EndPoint("http://rest_url:9999")
@Params({ 
	// These interface-level headers apply to every method: they ask for an uncompressed response
	// in UTF-8.
	@Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"), 
	@Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8")
})
public interface EventServiceRestMethods extends RestAndroidInterface, EventServiceRestInterface{
	
	// catId fills {0} and eventDate fills {1}, so the arguments (5, 1000) request
	// ...getEventListByCategory?categoryId=5&eventDate=1000.
	@Override
	@Path("/resources/event/getEventListByCategory?categoryId={0}&eventDate={1}")
	@Params({
		@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	})
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	List<EventListItem> getEventListByCategory(Long catId,Long eventDate);

	// Only eventDate goes into the URL. categoryIds is written into the request body by
	// CustomObjectToJSONSerializer.
	@Override
	@Path("/resources/event/getEventListByCategories?eventDate={0}")
	@Params({
		@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	})
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	List<EventListItem> getEventListByCategory2(Long eventDate,@org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) List<Long> categoryIds);
	
	@Override
	@Path("/resources/event/getEventDetails?eventId={0}")
	@Params({
		@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	})
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	EventDetailsVO getEventDetails(Long eventId);
	
	@Override
	@Path("/resources/event/getAllEvent?areaId={0}")
	@Params({
		@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	})
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	List<EventDetailsVO> getAllEvent(Long areaId);
	
	@Override
	@Path("/resources/event/getAllActiveEvent?eventDate={0}")
	@Params({
		@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	})
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	List<EventDetailsVO> getAllActiveEvent(Long eventDate);
	
	// Same shape as getEventListByCategory2, with the date in the query and the category list in
	// the body, but it answers with full detail objects instead of list items.
	@Override
	@Path("/resources/event/getAllActiveEventByCategories?eventDate={0}")
	@Params({
		@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	})
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	List<EventDetailsVO> getAllActiveEventByCategories(Long eventDate,@org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) List<Long> categories);
	
}
