/*
 * Executes the user account REST calls inside a RestService, the same way the public service does.
 * handleIntent picks a branch by the intent action, calls the CRest proxy built in onCreate, and
 * puts the reply into the extras Bundle under "CB_DATA". getUser, changePassword, getRoles and
 * setNickName go through protected methods, some of which UserServiceAndroidImpl overrides;
 * getNickName calls the proxy directly.
 */
package hu.obratix.modules.user.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.vo.NickNameResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.HttpException;

public class UserServiceAndroid extends RestService implements IAndroidService {

	/**
	 * Assigned only in onCreate, so no intent may be handled before that runs.
	 */
	protected UserServiceRestMethods rmUserService;

	public UserServiceAndroid() {
		super("UserService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		rmUserService = serverAccessManager
				.getRestMethods(UserServiceRestMethods.class);
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException,
			SQLException {

		final String action = intent.getAction();
		Bundle resultData = intent.getExtras();

		if ("getUser".equals(action)) {

			String email = resultData.getString("email");

			UserVo result = getUser(email);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("changePassword".equals(action)) {

			String password = resultData.getString("password");

			UserRegResponseVO result = changePassword(password);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("getRoles".equals(action)) {
			List<String> result = getRoles();

			// putSerializable needs a Serializable, hence the cast. It succeeds only when the list
			// instance implements Serializable, as does the ArrayList that UserServiceAndroidImpl
			// returns when the user is logged out.
			resultData.putSerializable("CB_DATA",
					(Serializable) result);
			resultData.putBoolean(
					RestService.RestAttrib.MORE_PARALELL_PROCESS.name(), true);
		}

		if ("setNickName".equals(action)) {
			String nickName = intent.getStringExtra("nickname");
			// Read straight from the intent, which holds the same extras as resultData; a missing
			// "anonym" extra defaults to false.
			boolean anonym = intent.getBooleanExtra("anonym", false);

			NickNameResponseVO result = setNickName(nickName, anonym);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("getNickName".equals(action)) {
			// This bypasses the protected hooks, so subclasses cannot intercept it.
			NickNameResponseVO result = rmUserService.getNickName();
			resultData.putSerializable("CB_DATA", result);
		}

		return resultData;
	}

	/** protected functions **/

	protected UserVo getUser(String email) throws SQLException {

		UserVo result = rmUserService.getUser(email);

		return result;
	}

	protected UserRegResponseVO changePassword(String password)
			throws SQLException {
		UserRegResponseVO result = rmUserService.changePassword(password);

		return result;
	}

	protected List<String> getRoles() throws SQLException {
		List<String> result = rmUserService.getRoles();

		return result;
	}

	protected NickNameResponseVO setNickName(String nickName, boolean anonym)
			throws SQLException {

		NickNameResponseVO result = rmUserService.setNickName(nickName, anonym);

		return result;
	}

}
