/*
 * Sends user-profile requests to UserService as intents. editUser tags the intent with the
 * EDIT_USER action, stores the UserVo under the matching EDIT_USER param key that UserService
 * reads back, and starts the service. The callback later receives the JpaResponse.
 */
package hu.obratix.modules.userprofile.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.core.vo.JpaResponse;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.intf.IUser;

public class UserOperations extends AndroidOperations {

	public UserOperations(Context context) {
		super(context, UserService.class);
	}

	public void editUser(UserVo userVo, DefaultCallback<JpaResponse<IUser>> callback) {
		Intent it = createIntent(UserService.UserAction.EDIT_USER.name(), callback);
		it.putExtra(UserService.UserParam.EDIT_USER.name(), userVo);
		startService(it);
	}
}
