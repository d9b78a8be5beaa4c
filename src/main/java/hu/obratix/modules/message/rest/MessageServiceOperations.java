/*
 * Client side of the message requests: each method builds an intent for MessageServiceAndroid with
 * createIntent, naming the action and the callback, stores its arguments under the extra keys that
 * handleIntent reads, and starts the service. Calls return at once. The action names and keys must
 * stay identical on both sides. Each callback's type parameter matches the type the service stores
 * under "CB_DATA" for that action.
 */
package hu.obratix.modules.message.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.Gender;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.message.vo.MessageListItem;
import hu.obratix.message.vo.MessageVO;
import hu.obratix.message.vo.SendMsgResponsePhonesVO;
import hu.obratix.message.vo.SendMsgResponseVO;

import java.io.Serializable;
import java.util.List;

public class MessageServiceOperations extends AndroidOperations {

	public MessageServiceOperations(Context context) {
		super(context, MessageServiceAndroid.class);
	}

	public void sendCloudMessage(String title, String message,
			List<String> destinationPhones,
			DefaultCallback<SendMsgResponsePhonesVO> callback) {
		Intent intent = createIntent("sendCloudMessage", callback);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		// List has no putExtra overload of its own, so the cast selects the Serializable one; a
		// list class that is not Serializable throws ClassCastException here.
		intent.putExtra("destinationPhones", (Serializable) destinationPhones);
		startService(intent);
	}

	public void sendCloudMessageWithId(String title, String message,
			List<Long> userIds, DefaultCallback<SendMsgResponseVO> callback) {
		Intent intent = createIntent("sendCloudMessageWithId", callback);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		// It is the same cast, and the service reads the value back as a List<Long> without
		// checking element types.
		intent.putExtra("userIds", (Serializable) userIds);
		startService(intent);
	}

	public void sendAdminCloudMessage(Integer ageFrom, Integer ageTo,
			Gender gender, Double radius, Long cardTemplateId, String message,
			DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("sendAdminCloudMessage", callback);
		// Boxed Integer, Double and Long arguments bind to the Serializable overload of putExtra,
		// so a null is stored without error. The service then reads a null ageFrom, ageTo or
		// radius as 0 and a null cardTemplateId as -1.
		intent.putExtra("ageFrom", ageFrom);
		intent.putExtra("ageTo", ageTo);
		// Gender is an enum, so it travels as a Serializable and is cast back on the service side.
		intent.putExtra("gender", gender);
		intent.putExtra("radius", radius);
		intent.putExtra("cardTemplateId", cardTemplateId);
		intent.putExtra("message", message);
		startService(intent);
	}

	public void listAdminMessages(Long fromTime,
			DefaultCallback<List<MessageVO>> callback) {
		Intent intent = createIntent("listAdminMessages", callback);
		// The service reads fromTime back with -1 as the default when it is absent or null.
		intent.putExtra("fromTime", fromTime);
		startService(intent);
	}

	public void getAdminMessages(Long fromTime,
			DefaultCallback<List<MessageListItem>> callback) {
		Intent intent = createIntent("getAdminMessages", callback);
		intent.putExtra("fromTime", fromTime);
		startService(intent);
	}

	public void getUserMessages(Long fromTime,
			DefaultCallback<List<MessageListItem>> callback) {
		Intent intent = createIntent("getUserMessages", callback);
		intent.putExtra("fromTime", fromTime);
		startService(intent);
	}

	public void getUserMessagesWithDevice(Long fromTime, String deviceId,
			DefaultCallback<List<MessageListItem>> callback) {
		Intent intent = createIntent("getUserMessagesWithDevice", callback);
		intent.putExtra("fromTime", fromTime);
		intent.putExtra("deviceId", deviceId);
		startService(intent);
	}

	public void deleteUserMesage(Long messageId,
			DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("deleteUserMesage", callback);
		// A null messageId becomes -1 by the time the service builds the request.
		intent.putExtra("messageId", messageId);
		startService(intent);
	}

	public void undeleteUserMesage(Long messageId,
			DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("undeleteUserMesage", callback);
		intent.putExtra("messageId", messageId);
		startService(intent);
	}

	public void sendSimpleMessage(String msgSubject, String msgBody,
			Long toUserId, String toDeviceId, DeviceOS deviceOS,
			DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("sendSimpleMessage", callback);
		intent.putExtra("msgSubject", msgSubject);
		intent.putExtra("msgBody", msgBody);
		intent.putExtra("toUserId", toUserId);
		intent.putExtra("toDeviceId", toDeviceId);
		// deviceOS is the one extra here that is read back without a default, so null stays null
		// all the way to the request.
		intent.putExtra("deviceOS", deviceOS);
		startService(intent);
	}

	public void testMessage(DefaultCallback<List<Long>> callback) {
		Intent intent = createIntent("testMessage", callback);
		startService(intent);
	}

	public void sendNotification(String subject, String body,
			String controlType, String category, String url, Long parentId,
			Long id, DefaultCallback<ResponseVO> callback) {
		Intent intent = createIntent("sendNotification", callback);
		intent.putExtra("subject", subject);
		intent.putExtra("body", body);
		intent.putExtra("controlType", controlType);
		intent.putExtra("category", category);
		intent.putExtra("url", url);
		// Like the other Long extras, parentId and id become -1 on the service side when null.
		intent.putExtra("parentId", parentId);
		intent.putExtra("id", id);
		startService(intent);
	}
}
