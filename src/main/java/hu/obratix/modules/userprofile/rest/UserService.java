/*
 * Background REST service that handles intents sent by UserOperations. onCreate gets the
 * UserRestMethods proxy from serverAccessManager, and handleIntent dispatches on the intent
 * action, calls the server and returns the result in a Bundle.
 */
package hu.obratix.modules.userprofile.rest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;

import hu.obratix.android.http.HttpClientContext;
import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.core.vo.JpaResponse;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.intf.IUser;

import org.codegist.crest.HttpException;

public class UserService extends RestService implements IAndroidService {

	/**
	 * Of these actions, handleIntent only acts on EDIT_USER; any other action yields an empty
	 * bundle.
	 */
	public enum UserAction {
		CHECK_CONTACTS,
		SEND_MESSAGE_WITH_ID,
		SEND_ADMIN_MESSAGE,
		GET_IDS,
		SAVE_IMAGE,
		EDIT_USER;
	}

	public enum UserParam {
		IMAGE,
		EDIT_USER,
		CHECK_USER_CONTACT,
		PHONES,
		MESSAGE,
		IDS,
		AGEFROM,
		AGETO,
		GENDER,
		RADIUS,
		CTID,
		EMAIL,
		RESET_PASSWD_TOKEN;
	}

	@Inject protected Context context;
	@Inject private HttpClientContext httpClient;

	private UserRestMethods userRestMethods;
	private Bundle resultData;

	public UserService() {
		super("UserService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The proxy is created here so it exists before any handleIntent call.
		userRestMethods = serverAccessManager.getRestMethods(UserRestMethods.class);
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException {
		// A new bundle for each intent keeps results from one request out of the next.
		resultData = new Bundle();
		String action = intent.getAction();

		//*** SAVE_OR_UPDATE USER ***//
		if(UserAction.EDIT_USER.name().equals(action)) {
			UserVo userVo = (UserVo) intent.getSerializableExtra(UserParam.EDIT_USER.name());
			JpaResponse<IUser> userResponse = userRestMethods.saveUser(userVo);
			// The response is stored under "CB_DATA"; an HttpException from saveUser propagates to
			// the caller instead.
			resultData.putSerializable("CB_DATA", userResponse);
		}

		return resultData;
	}
}
