/*
 * Declares the CRest interface that serverAccessManager proxies for the user endpoints under
 * /resources/user. Each {n} in a path is replaced by the argument at that position. The
 * interface-level @Params add identity-encoding and UTF-8 charset headers to every request. The
 * signatures also implement UserServiceRestInterface.
 */
package hu.obratix.modules.user.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.service.UserServiceRestInterface;
import hu.obratix.user.vo.NickNameResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({ @Param(name = "Accept-Encoding", value = "identity", dest = Destination.HEADER),
	@Param(name = "Accept-Charset", value = "UTF-8", dest = Destination.HEADER)
})
public interface UserServiceRestMethods extends RestAndroidInterface, UserServiceRestInterface {

	@Override
	@Path("/resources/user/getUser?email={0}")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	UserVo getUser(String email);
	
	// The password is passed as a query parameter, and there is no request body.
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Path("/resources/user/changePassword?password={0}")
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	UserRegResponseVO changePassword(String password);
	
	// The reply is read as a JSON list of strings; UserServiceAndroidImpl uses its first element.
	@Override
	@Path("/resources/user/getRoles")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	List<String> getRoles();
	
	// {0} fills name and {1} fills anonym, so the Java parameter nickName is sent as the query
	// parameter name.
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	@Path("/resources/user/setNickName?name={0}&anonym={1}")
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	NickNameResponseVO setNickName(String nickName, boolean anonym);
	
	@Override
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	@Path("/resources/user/getNickName")
	@Param(name = "Content-Type", value = "application/json", dest = Destination.HEADER)
	NickNameResponseVO getNickName();

}
