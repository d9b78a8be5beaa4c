/*
 * CRest interface from which the alert service builds its REST proxy. Every call sends the
 * Accept-Encoding identity and Accept-Charset UTF-8 headers declared on the interface.
 */
package hu.obratix.modules.alert.rest;

import hu.obratix.alert.service.AlertServiceRestInterface;
import hu.obratix.alert.vo.AlertVO;
import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.poi.vo.LocationVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({@Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
        @Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8")})
public interface AlertServiceRestMethods extends RestAndroidInterface, AlertServiceRestInterface {
    // Posts to the getAlerts path with pm_fromTime filling the {0} query placeholder. The location
    // list goes as a JSON body through CustomObjectToJSONSerializer, with a JSON Content-Type
    // header.
    @Override
    @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
    @HttpMethod(org.codegist.crest.HttpMethod.POST)
    @Path("/resources/alert/getAlerts?fromTime={0}")
    List<AlertVO> getAlerts(final Long pm_fromTime,
                            @org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) List<LocationVO> location);
}
