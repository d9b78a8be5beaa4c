/*
 * Client-side entry point for the user account calls. Each method builds an Intent for
 * UserServiceAndroidImpl, with the operation name as the action and the callback attached. It adds
 * the arguments under the keys that UserServiceAndroid.handleIntent reads, then starts the
 * service.
 */
package hu.obratix.modules.user.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.vo.NickNameResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

import java.util.List;

public class UserServiceOperations extends AndroidOperations {

	public UserServiceOperations(Context context) {
		super(context, UserServiceAndroidImpl.class);
	}

	public void getUser(String email, DefaultCallback<UserVo> callback) {

		final Intent intent = createIntent("getUser", callback);

		intent.putExtra("email", email);

		startService(intent);
	}

	public void changePassword(String password,
			DefaultCallback<UserRegResponseVO> callback) {

		final Intent intent = createIntent("changePassword", callback);

		intent.putExtra("password", password);

		startService(intent);
	}

	/**
	 * There are no extras here; the service checks LoginPrefs to decide whether to query the
	 * server, and it may return an empty list.
	 */
	public void getRoles(DefaultCallback<List<String>> callback) {

		final Intent intent = createIntent("getRoles", callback);

		startService(intent);
	}

	public void setNickName(String name, boolean anonym,
			DefaultCallback<NickNameResponseVO> callback) {

		final Intent intent = createIntent("setNickName", callback);

		// The key "nickname" is all lowercase and must match the key the service reads.
		intent.putExtra("nickname", name);
		intent.putExtra("anonym", anonym);

		startService(intent);
	}

	public void getNickName(DefaultCallback<NickNameResponseVO> callback) {

		final Intent intent = createIntent("getNickName", callback);

		startService(intent);
	}

}
