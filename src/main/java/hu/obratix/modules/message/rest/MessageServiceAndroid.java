/*
 * Service side of the message requests: handleIntent reads the action and extras that
 * MessageServiceOperations packs, calls the matching method on the REST proxy, and writes the
 * reply back into the same extras bundle under "CB_DATA". onCreate must run before handleIntent,
 * since every branch uses the proxy it assigns. Two actions go through protected wrappers that a
 * subclass can override, and the rest call the proxy directly.
 */
package hu.obratix.modules.message.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.Gender;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.message.vo.SendMsgResponsePhonesVO;
import hu.obratix.message.vo.SendMsgResponseVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.HttpException;

public class MessageServiceAndroid extends RestService implements
		IAndroidService {
	/**
	 * Proxy built by serverAccessManager from the MessageServiceRestMethods annotations; it is
	 * null until onCreate assigns it.
	 */
	protected MessageServiceRestMethods rmMessageService;

	public MessageServiceAndroid() {
		super("MessageService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		rmMessageService = serverAccessManager
				.getRestMethods(MessageServiceRestMethods.class);
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException,
			SQLException {
		String action = intent.getAction();
		// Arguments are read from this one bundle and the result is written into it, so every
		// matched action needs the intent to carry extras; an unmatched action returns the bundle
		// unchanged.
		Bundle resultData = intent.getExtras();

		// These are separate ifs, not else-ifs, but an action equals at most one string, so at
		// most one branch runs and their order does not matter.
		if ("sendCloudMessage".equals(action)) {
			String title = resultData.getString("title");
			String message = resultData.getString("message");
			// The cast checks only that the value is a List, so a wrong element type surfaces
			// later, not here.
			@SuppressWarnings("unchecked")
			List<String> destinationPhones = (List<String>) resultData
					.getSerializable("destinationPhones");
			SendMsgResponsePhonesVO result = rmMessageService.sendCloudMessage(
					title, message, destinationPhones);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("sendCloudMessageWithId".equals(action)) {
			String title = resultData.getString("title");
			String message = resultData.getString("message");
			@SuppressWarnings("unchecked")
			List<Long> userIds = (List<Long>) resultData
					.getSerializable("userIds");
			SendMsgResponseVO result = sendCloudMessageWithId(title, message,
					userIds);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("sendAdminCloudMessage".equals(action)) {
			// Bundle.getInt and getDouble turn an absent or null value into 0 and 0.0, so ageFrom,
			// ageTo and radius are never null here, even when the caller passed null.
			Integer ageFrom = resultData.getInt("ageFrom");
			Integer ageTo = resultData.getInt("ageTo");
			Gender gender = (Gender) resultData.getSerializable("gender");
			Double radius = resultData.getDouble("radius");
			// Absent or null Long extras read as -1 here and in the branches below.
			Long cardTemplateId = resultData.getLong("cardTemplateId", -1L);
			String message = resultData.getString("message");
			ResponseVO result = sendAdminCloudMessage(ageFrom, ageTo, gender,
					radius, cardTemplateId, message);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("listAdminMessages".equals(action)) {
			Long fromTime = resultData.getLong("fromTime", -1L);
			// The cast lets putSerializable accept the List; it throws ClassCastException if the
			// proxy returns a list class that is not Serializable.
			resultData.putSerializable("CB_DATA", (Serializable) rmMessageService
					.listAdminMessages(fromTime));
		}

		if ("getAdminMessages".equals(action)) {
			Long fromTime = resultData.getLong("fromTime", -1L);
			resultData.putSerializable("CB_DATA", (Serializable) rmMessageService
					.getAdminMessages(fromTime));
		}

		if ("getUserMessages".equals(action)) {
			Long fromTime = resultData.getLong("fromTime", -1L);
			resultData.putSerializable("CB_DATA", (Serializable) rmMessageService
					.getUserMessages(fromTime));
		}

		if ("getUserMessagesWithDevice".equals(action)) {
			Long fromTime = resultData.getLong("fromTime", -1L);
			String deviceId = resultData.getString("deviceId");
			resultData.putSerializable("CB_DATA", (Serializable) rmMessageService
					.getUserMessages(fromTime, deviceId));
		}

		// This action string must match the one MessageServiceOperations sends exactly, spelling
		// included.
		if ("deleteUserMesage".equals(action)) {
			Long messageId = resultData.getLong("messageId", -1L);
			ResponseVO result = rmMessageService.deleteUserMesage(messageId);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("undeleteUserMesage".equals(action)) {
			Long messageId = resultData.getLong("messageId", -1L);
			ResponseVO result = rmMessageService.undeleteUserMesage(messageId);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("sendSimpleMessage".equals(action)) {
			String msgSubject = resultData.getString("msgSubject");
			String msgBody = resultData.getString("msgBody");
			Long toUserId = resultData.getLong("toUserId", -1L);
			String toDeviceId = resultData.getString("toDeviceId");
			// deviceOS is read with getSerializable and has no default, so a missing value reaches
			// the proxy as null.
			DeviceOS deviceOS = (DeviceOS) resultData.getSerializable("deviceOS");
			ResponseVO result = rmMessageService
					.sendSimpleMessage(msgSubject, msgBody, toUserId,
							toDeviceId, deviceOS);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("testMessage".equals(action)) {
			resultData.putSerializable("CB_DATA", (Serializable) rmMessageService
					.testMessage());
		}

		if ("sendNotification".equals(action)) {
			String subject = resultData.getString("subject");
			String body = resultData.getString("body");
			String controlType = resultData.getString("controlType");
			String category = resultData.getString("category");
			String url = resultData.getString("url");
			Long parentId = resultData.getLong("parentId", -1L);
			Long id = resultData.getLong("id", -1L);

			ResponseVO result = rmMessageService.sendNotification(subject,
					body, controlType, category, url, parentId, id);
			resultData.putSerializable("CB_DATA", result);
		}

		return resultData;
	}

	/**
	 * Hook for the sendCloudMessageWithId action that forwards to the proxy unchanged, so an
	 * override can add work around the call without touching handleIntent.
	 */
	protected SendMsgResponseVO sendCloudMessageWithId(final String title,
			final String message, final List<Long> userIds) throws SQLException {
		SendMsgResponseVO result = rmMessageService.sendCloudMessageWithId(
				title, message, userIds);
		return result;
	}

	/**
	 * The same hook pattern for sendAdminCloudMessage: cardTemplateId arrives as -1 when the
	 * caller gave none, and ageFrom, ageTo and radius arrive as 0.
	 */
	protected ResponseVO sendAdminCloudMessage(Integer ageFrom, Integer ageTo,
			final Gender gender, Double radius, Long cardTemplateId,
			String message) throws SQLException {
		ResponseVO result = rmMessageService.sendAdminCloudMessage(ageFrom,
				ageTo, gender, radius, cardTemplateId, message);
		return result;
	}

}
