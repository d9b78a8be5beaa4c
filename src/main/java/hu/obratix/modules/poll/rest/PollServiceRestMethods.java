/*
 * CRest-annotated interface that PollServiceAndroid obtains as a proxy from serverAccessManager.
 * The type-level annotations set the base endpoint, plus identity Accept-Encoding and UTF-8
 * Accept-Charset headers sent on every call. Each method maps to a path under /resources/poll,
 * where {0} and {1} are filled from the first and second arguments. Two of the calls use GET, and
 * updatePollOption uses POST.
 */
package hu.obratix.modules.poll.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.poll.service.PollServiceRestInterface;
import hu.obratix.poll.vo.PollListItem;
import hu.obratix.poll.vo.PollOptionUpdateResponseVO;
import hu.obratix.poll.vo.PollVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({
        @Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
        @Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8")
})
public interface PollServiceRestMethods extends RestAndroidInterface, PollServiceRestInterface {

    // With deviceId d1 and pollId 5, the path becomes
    // /resources/poll/getPollDetails?deviceId=d1&pollId=5.
    @HttpMethod(org.codegist.crest.HttpMethod.GET)
    @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
    @Path("/resources/poll/getPollDetails?deviceId={0}&pollId={1}")
    @Override
    public PollVO getPollDetails(final String deviceId, final Long pollId);

    // Takes no arguments, so the path has no placeholders.
    @HttpMethod(org.codegist.crest.HttpMethod.GET)
    @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
    @Path("/resources/poll/getPollList")
    @Override
    public List<PollListItem> getPollList();

    // Both values go in the query string and no body is declared. The second parameter is named
    // pollId, but the service passes the option id in it.
    @HttpMethod(org.codegist.crest.HttpMethod.POST)
    @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
    @Path("/resources/poll/updatePollOption?deviceId={0}&pollOptionId={1}")
    @Override
    public PollOptionUpdateResponseVO updatePollOption(final String deviceId, final Long pollId);
}
