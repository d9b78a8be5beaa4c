/*
 * Declares the three feedback calls as a CRest interface, so a runtime proxy turns each method
 * call into an HTTP request. listAllFeedbacks and listMyFeedbacks send a GET and fill their
 * arguments into the query in order, with {0} taking the first argument and {1} the second.
 * addFeedback sends a POST whose body is the UserFeedbackAddVO turned into JSON by
 * CustomObjectToJSONSerializer. Every call also carries an "Accept-Encoding: identity" header and
 * an "Accept-Charset: UTF-8" header from the class-level params. Each method adds its own
 * "Content-Type: application/json" header.
 */
package hu.obratix.modules.userfeedback.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.userfeedback.service.UserFeedbackServiceRestInterface;
import hu.obratix.userfeedback.vo.AddUserFeedbackResponseVO;
import hu.obratix.userfeedback.vo.UserFeedbackAddVO;
import hu.obratix.userfeedback.vo.UserFeedbackVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

@EndPoint(value = "http://rest_url:9999")
@Params({@Param(name = "Accept-Encoding", dest = Destination.HEADER, value = "identity"),
        @Param(name = "Accept-Charset", dest = Destination.HEADER, value = "UTF-8")})
public interface UserFeedbackServiceRestMethods extends RestAndroidInterface, UserFeedbackServiceRestInterface {

    /**
     * func listAllFeedbacks.
     *
     * @see hu.obratix.userfeedback.service.UserFeedbackServiceRestInterface#listAllFeedbacks(java.lang.String)
     * @param category _
     * @return _
     */
    @Override
    @HttpMethod(org.codegist.crest.HttpMethod.GET)
    @Param(name = "Content-Type", dest = Destination.HEADER, value = "application/json")
    @Path("/resources/feedback/listAllFeedbacks?category={0}")
    List<UserFeedbackVO> listAllFeedbacks(String category);

    /**
     * func listMyFeedbacks.
     *
     * @see hu.obratix.userfeedback.service.UserFeedbackServiceRestInterface#listMyFeedbacks(java.lang.String,
     *      java.lang.String)
     * @param category _
     * @param deviceId _
     * @return _
     */
    @Override
    @HttpMethod(org.codegist.crest.HttpMethod.GET)
    @Param(name = "Content-Type", dest = Destination.HEADER, value = "application/json")
    @Path("/resources/feedback/listMyFeedbacks?category={0}&deviceId={1}")
    List<UserFeedbackVO> listMyFeedbacks(String category, String deviceId);

    /**
     * func addFeedback.
     *
     * @param newFeedback _
     * @return _
     * @see hu.obratix.userfeedback.service.UserFeedbackServiceRestInterface#addFeedback(java.lang.Object)
     */
    @Override
    @HttpMethod(org.codegist.crest.HttpMethod.POST)
    @Param(name = "Content-Type", dest = Destination.HEADER, value = "application/json")
    @Path("/resources/feedback/addFeedback")
    AddUserFeedbackResponseVO addFeedback(
            @org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) UserFeedbackAddVO newFeedback);

}
