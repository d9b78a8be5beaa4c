/*
 * CRest client interface for the message server: each method's @Path is appended to the @EndPoint
 * base, its {n} placeholders take the method arguments by position, and @HttpMethod chooses POST
 * or GET. MessageServiceAndroid obtains an implementation through
 * serverAccessManager.getRestMethods, and each call returns the reply converted to the declared
 * type.
 */
package hu.obratix.modules.message.rest;

import hu.obratix.android.http.RestAndroidInterface;
import hu.obratix.android.http.oauth.CustomObjectToJSONSerializer;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.Gender;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.message.service.MessageServiceRestInterface;
import hu.obratix.message.vo.MessageListItem;
import hu.obratix.message.vo.MessageVO;
import hu.obratix.message.vo.SendMsgResponsePhonesVO;
import hu.obratix.message.vo.SendMsgResponseVO;

import java.util.List;

import org.codegist.crest.annotate.EndPoint;
import org.codegist.crest.annotate.HttpMethod;
import org.codegist.crest.annotate.Param;
import org.codegist.crest.annotate.Params;
import org.codegist.crest.annotate.Path;
import org.codegist.crest.annotate.Serializer;
import org.codegist.crest.config.Destination;

@EndPoint("http://rest_url:9999")
@Params({
		// These interface-level headers go on every request: identity asks for an uncompressed
		// response, and UTF-8 sets the accepted charset.
		@Param(dest = Destination.HEADER, name = "Accept-Encoding", value = "identity"),
		@Param(dest = Destination.HEADER, name = "Accept-Charset", value = "UTF-8") })
public interface MessageServiceRestMethods extends RestAndroidInterface,
		MessageServiceRestInterface {


	// Title and message fill {0} and {1} in the query, while the phone list has no placeholder and
	// is sent as the JSON request body by the custom serializer, which the Content-Type header
	// describes.
	@Path("/resources/message/sendCloudMessage?title={0}&message={1}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value="application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	SendMsgResponsePhonesVO sendCloudMessage(String title, String message, @org.codegist.crest.annotate.Destination(Destination.BODY)@Serializer(CustomObjectToJSONSerializer.class) List<String> destinationPhones);

	// It has the same shape as sendCloudMessage, with the user ids as the JSON body.
	@Path("/resources/message/sendCloudMessageWithId?title={0}&message={1}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	SendMsgResponseVO sendCloudMessageWithId(String title, String message, @org.codegist.crest.annotate.Destination(Destination.BODY)@Serializer(CustomObjectToJSONSerializer.class) List<Long> userIds);

	// This is a POST, yet all six arguments go in the query string and no body is sent; for
	// example, ageFrom 18 and ageTo 30 give ageFrom=18&ageTo=30 in the URL.
	@Path("/resources/message/sendAdminCloudMessage?ageFrom={0}&ageTo={1}&gender={2}&radius={3}&cardTemplateId={4}&message={5}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.POST)
	ResponseVO sendAdminCloudMessage(Integer ageFrom, Integer ageTo, Gender gender, Double radius, Long cardTemplateId, String message);

	// GET requests here still carry the JSON Content-Type header, although they have no body.
	@Path("/resources/message/listAdminMessages?fromTime={0}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	List<MessageVO> listAdminMessages(Long fromTime);

	@Path("/resources/message/getAdminMessages?fromTime={0}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	List<MessageListItem> getAdminMessages(Long fromTime);

	@Path("/resources/message/getUserMessages?fromTime={0}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	List<MessageListItem> getUserMessages(Long fromTime);

	// This overloads getUserMessages by adding deviceId but calls its own
	// getUserMessagesWithDevice path, and the service picks this overload for the
	// getUserMessagesWithDevice action.
	@Path("/resources/message/getUserMessagesWithDevice?fromTime={0}&deviceId={1}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	List<MessageListItem> getUserMessages(Long fromTime, String deviceId);

	// Deletion is a GET with only the id in the query, and the service sends -1 when the caller
	// gave no id.
	@Path("/resources/message/deleteUserMesage?messageId={0}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	ResponseVO deleteUserMesage(Long messageId);


	@Path("/resources/message/undeleteUserMesage?messageId={0}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	ResponseVO undeleteUserMesage(Long messageId);

	// The third parameter is named userId while the URL key is toUserId; only its position, {2},
	// decides where it goes.
	@Path("/resources/message/sendSimpleMessage?msgSubject={0}&msgBody={1}&toUserId={2}&toDeviceId={3}&deviceOS={4}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	ResponseVO sendSimpleMessage(String msgSubject, String msgBody, Long userId, String toDeviceId, DeviceOS deviceOS);

	@Path("/resources/message/testMessage")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	List<Long> testMessage();

	// With seven positional placeholders, parentId is {5} and id is {6}, so swapping the two
	// arguments would silently swap their URL values.
	@Path("/resources/message/sendNotification?subject={0}&body={1}&controlType={2}&category={3}&url={4}&parentId={5}&id={6}")
	@Param(dest = Destination.HEADER, name = "Content-Type", value = "application/json")
	@HttpMethod(org.codegist.crest.HttpMethod.GET)
	ResponseVO sendNotification(String subject, String body, String controlType, String category, String url, Long parentId, Long id);
}
