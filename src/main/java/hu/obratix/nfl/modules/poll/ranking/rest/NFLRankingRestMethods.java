/*
 * Declares the ranking HTTP call for the CRest client. Every request carries identity-encoding and
 * UTF-8 charset headers, and this GET also adds a JSON content type.
 */
package hu.obratix.nfl.modules.poll.ranking.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.poll.vo.PollRankResponseVO;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({
        @Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
        @Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8") })
public interface NFLRankingRestMethods extends RestAndroidInterface,
	NFLRankingRestInterface {

    // The {0} placeholder takes the weekly argument, so passing true yields a query of
    // weekly=true.
    @Override
    @HttpMethod(org.codegist.crest.HttpMethod.GET)
    @Path("/resources/poll/getRankingList?weekly={0}")
    @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
    public PollRankResponseVO getRankingList(boolean weekly);

}
