/*
 * Declares the HTTP mapping of the server's institution methods through CRest annotations. The
 * interface-level parameters add identity Accept-Encoding and UTF-8 Accept-Charset headers to
 * every request. Each method names its verb and path, and {0} and {1} are filled from the
 * arguments in order.
 */
package hu.obratix.modules.institution.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.institution.service.InstitutionServiceRestInterface;
import hu.obratix.institution.vo.InstitutionUserPrefVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.institution.vo.UpdateInstitutionUserPrefVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({ @Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
        @Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8") })
public interface InstitutionServiceRestMethods extends RestAndroidInterface, InstitutionServiceRestInterface {

    @Override
    @HttpMethod(org.codegist.crest.HttpMethod.GET)
    @Path("/resources/institution/getAllInstitution?areaId={0}")
    @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
    List<InstitutionVO> getAllInstitution(final Long areaId);

    // areaId fills {0} and time fills {1}, so getChangedInstitutions(7L, t) requests
    // areaId=7&time=t.
    @Override
    @HttpMethod(org.codegist.crest.HttpMethod.GET)
    @Path("/resources/institution/getChangedInstitutions?areaId={0}&time={1}")
    @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
    List<InstitutionVO> getChangedInstitutions(final Long areaId, final Long time);

    //----------------------------------
    //  Preference REST methods
    //----------------------------------
    @Override
    @HttpMethod(org.codegist.crest.HttpMethod.POST)
    @Path("/resources/institution/updateInstitutionUserPreferences")
    @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
    UpdateInstitutionUserPrefVO updateInstitutionUserPreferences(
            @org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) List<InstitutionUserPrefVO> userPrefs);


    // Uses POST with no body, so the request carries only the headers.
    @Override
    @HttpMethod(org.codegist.crest.HttpMethod.POST)
    @Path("/resources/institution/getInstitutionUserPreferences")
    @Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
    List<InstitutionUserPrefVO> getInstitutionUserPreferences();

}
