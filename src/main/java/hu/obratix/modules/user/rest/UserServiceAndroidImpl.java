/*
 * Adds local side effects to two user calls. A successful password change updates the password
 * kept in LoginPrefs. Role lookup runs only for a logged-in user, and the first returned role is
 * recorded through loginSuccess.
 */
package hu.obratix.modules.user.rest;

import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.user.vo.UserRegResponseVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserServiceAndroidImpl extends UserServiceAndroid {

	@Override
	protected UserRegResponseVO changePassword(String password)
			throws SQLException {
		UserRegResponseVO vo = super.changePassword(password);

		if (vo.isSuccess()) {
			LoginPrefs loginPrefs = new LoginPrefs();
			loginPrefs.setNewPassword(password, this);
		}

		return vo;
	}

	@Override
	protected List<String> getRoles() throws SQLException {
		List<String> roles;
		LoginPrefs prefs = new LoginPrefs();

		if (prefs.isUserLoggedIn(this)) {

			roles = super.getRoles();

			LoginPrefs loginPrefs = new LoginPrefs();
			loginPrefs.loginSuccess(roles.get(0), this);

		} else {
			// When the user is not logged in, no request is made and an empty list is returned.
			roles = new ArrayList<String>();
		}

		return roles;
	}

}
