/*
 * Executes the public user REST calls inside a RestService. handleIntent reads the action name and
 * its arguments from the intent extras, calls the matching method of the CRest proxy, and writes
 * the response back into the same Bundle under "CB_DATA". The proxy field is filled in onCreate
 * from serverAccessManager, so onCreate must run before any intent is handled. Facebook sign-in
 * and device registration go through protected methods that subclasses can override, while the
 * other three actions call the proxy directly.
 */
package hu.obratix.modules.user.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.vo.FacebookRegResponseVO;
import hu.obratix.user.vo.ResetPasswordResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

import java.sql.SQLException;

import org.codegist.crest.HttpException;

public class UserPublicServiceAndroid extends RestService implements
		IAndroidService {

	/**
	 * CRest proxy for UserPublicServiceRestMethods, shared by every action in handleIntent; it
	 * stays null until onCreate assigns it.
	 */
	protected UserPublicServiceRestMethods rmUserPublicService;

	public UserPublicServiceAndroid() {
		super("UserPublicService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		rmUserPublicService = serverAccessManager
				.getRestMethods(UserPublicServiceRestMethods.class);
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException,
			SQLException {

		final String action = intent.getAction();
		// The extras Bundle is both the source of arguments and the returned result; an action
		// that matches no branch returns it unchanged, with no "CB_DATA" entry.
		Bundle resultData = intent.getExtras();

		if ("facebookAuth".equals(action)) {
			String access_token = resultData.getString("access_token");

			FacebookRegResponseVO result = facebookAuth(access_token);

			resultData.putSerializable("CB_DATA", result);
			// Only this action sets the MORE_PARALELL_PROCESS flag in the result.
			resultData.putBoolean(
					RestService.RestAttrib.MORE_PARALELL_PROCESS.name(), true);
		}

		if ("facebookAuthWithDevice".equals(action)) {
			String deviceId = resultData.getString("deviceId");
			DeviceOS deviceOs = (DeviceOS) resultData
					.getSerializable("deviceOs");
			String access_token = resultData.getString("access_token");

			// This calls the proxy directly, so subclasses cannot intercept this action the way
			// they can intercept facebookAuth.
			FacebookRegResponseVO result = rmUserPublicService
					.facebookAuthWithDevice(deviceId, deviceOs, access_token);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("registrationWithDevice".equals(action)) {
			String deviceId = resultData.getString("deviceId");
			DeviceOS deviceOs = (DeviceOS) resultData
					.getSerializable("deviceOs");
			UserVo body = (UserVo) resultData.getSerializable("body");

			UserRegResponseVO result = registrationWithDevice(deviceId,
					deviceOs, body);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("passwordRecovery".equals(action)) {
			String email = resultData.getString("email");

			ResponseVO result = rmUserPublicService.passwordRecovery(email);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("resetPassword".equals(action)) {
			String passwordResetToken = resultData
					.getString("passwordResetToken");

			ResetPasswordResponseVO result = rmUserPublicService
					.resetPassword(passwordResetToken);
			resultData.putSerializable("CB_DATA", result);
		}

		return resultData;
	}

	protected FacebookRegResponseVO facebookAuth(String access_token)
			throws SQLException {

		FacebookRegResponseVO result = rmUserPublicService
				.facebookAuth(access_token);

		return result;
	}

	protected UserRegResponseVO registrationWithDevice(String deviceId,
			DeviceOS deviceOs, UserVo body) throws SQLException {

		UserRegResponseVO result = rmUserPublicService.registrationWithDevice(
				deviceId, deviceOs, body);

		return result;
	}
}
