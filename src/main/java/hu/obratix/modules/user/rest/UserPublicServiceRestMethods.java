/*
 * Declares the CRest interface that serverAccessManager turns into an HTTP proxy for the public
 * user endpoints. Each method maps to one request path, and the method's arguments fill its {n}
 * placeholders by position. The interface-level @Params add Accept-Encoding: identity and
 * Accept-Charset: UTF-8 headers to every call. The methods also implement
 * UserPublicServiceRestInterface, so their signatures must stay in line with it.
 */
package hu.obratix.modules.user.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.service.UserPublicServiceRestInterface;
import hu.obratix.user.vo.FacebookRegResponseVO;
import hu.obratix.user.vo.ResetPasswordResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({ @Param(name = "Accept-Encoding", value = "identity", dest = Destination.HEADER),
	@Param(name = "Accept-Charset", value = "UTF-8", dest = Destination.HEADER)
})
public interface UserPublicServiceRestMethods extends RestAndroidInterface,
		UserPublicServiceRestInterface {

	@Override
	@Path("/public/facebookAuth?access_token={0}")
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	FacebookRegResponseVO facebookAuth(String access_token);

	// The placeholders follow argument order: {0} is deviceId, {1} is deviceOs and {2} is
	// access_token. All three go in the query string, and the POST carries no body parameter.
	@Override
	@Path("/public/facebookAuthWithDevice?deviceId={0}&deviceOs={1}&access_token={2}")
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	FacebookRegResponseVO facebookAuthWithDevice(String deviceId, DeviceOS deviceOs,
			String access_token);

	@Override
	@Path("/public/passwordRecovery?email={0}")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	ResponseVO passwordRecovery(String email);

	// Only deviceId and deviceOs fill the path; CustomObjectToJSONSerializer turns the UserVo into
	// JSON, which is sent as the request body.
	@Override
	@Path("/public/registrationWithDevice?deviceId={0}&deviceOs={1}")
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	UserRegResponseVO registrationWithDevice(String deviceId, DeviceOS deviceOs,
			@org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) UserVo body);

	// For example, resetPassword("t1") requests GET /public/resetPassword?passwordResetToken=t1 on
	// the endpoint.
	@Path("/public/resetPassword?passwordResetToken={0}")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	ResetPasswordResponseVO resetPassword(String passwordResetToken);

}
