/*
 * Client-side entry point for the public user calls. Each method packs its arguments into an
 * Intent whose action names the operation, attaches the callback through createIntent, and starts
 * UserPublicServiceAndroidImpl, which runs the call and hands back the "CB_DATA" result. The extra
 * keys used here must match exactly the keys read in UserPublicServiceAndroid.handleIntent, or the
 * service reads null.
 */
package hu.obratix.modules.user.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.vo.FacebookRegResponseVO;
import hu.obratix.user.vo.ResetPasswordResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

public class UserPublicServiceOperations extends AndroidOperations {

	public UserPublicServiceOperations(Context context) {
		// Every intent built here targets the subclass, so a successful registration also stores
		// the credentials.
		super(context, UserPublicServiceAndroidImpl.class);
	}

	public void facebookAuth(String access_token,
			DefaultCallback<FacebookRegResponseVO> callback) {

		final Intent intent = createIntent("facebookAuth", callback);

		intent.putExtra("access_token", access_token);

		startService(intent);
	}

	public void facebookAuthWithDevice(String deviceId, DeviceOS deviceOs,
			String access_token,
			DefaultCallback<FacebookRegResponseVO> callback) {

		final Intent intent = createIntent("facebookAuthWithDevice", callback);

		intent.putExtra("deviceId", deviceId);
		// DeviceOS goes in as a Serializable extra, and the service casts it back to DeviceOS.
		intent.putExtra("deviceOs", deviceOs);
		intent.putExtra("access_token", access_token);

		startService(intent);
	}

	public void registrationWithDevice(String deviceId, DeviceOS deviceOs,
			UserVo body, DefaultCallback<UserRegResponseVO> callback) {

		final Intent intent = createIntent("registrationWithDevice", callback);

		intent.putExtra("deviceId", deviceId);
		intent.putExtra("deviceOs", deviceOs);
		// The service reads the UserVo back under "body" and sends it as the JSON request body.
		intent.putExtra("body", body);

		startService(intent);
	}

	public void passwordRecovery(String email,
			DefaultCallback<ResponseVO> callback) {

		final Intent intent = createIntent("passwordRecovery", callback);

		intent.putExtra("email", email);

		startService(intent);
	}

	public void resetPassword(String passwordResetToken,
			DefaultCallback<ResetPasswordResponseVO> callback) {

		final Intent intent = createIntent("resetPassword", callback);

		intent.putExtra("passwordResetToken", passwordResetToken);

		startService(intent);
	}
}
