/*
 * Declares the REST endpoint for user records. Every call sends identity Accept-Encoding and UTF-8
 * Accept-Charset headers.
 */
package hu.obratix.modules.userprofile.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.core.vo.JpaResponse;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.intf.IUser;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

@EndPoint("http://api.example:5050")
@Params(value = {
		@Param(name = "Accept-Encoding", dest = Destination.HEADER, value = "identity"),
		@Param(name = "Accept-Charset", dest = Destination.HEADER, value = "UTF-8") })
public interface UserRestMethods extends RestAndroidInterface {

	// saveUser POSTs to the endpoint root with a JSON content type, and
	// CustomObjectToJSONSerializer turns the UserVo into the request body.
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Param(name = "Content-Type", dest = Destination.HEADER, value = "application/json")
	@Path("")
	public JpaResponse<IUser> saveUser(@org.codegist.crest.annotate.Destination(Destination.BODY) @Serializer(CustomObjectToJSONSerializer.class) UserVo userVo);
}
