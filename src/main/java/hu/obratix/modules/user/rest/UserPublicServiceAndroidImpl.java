/*
 * Extends the public user service for device registration: the user's image is removed before the
 * request is sent, and a successful reply also saves the user's email and password through
 * LoginPrefs.
 */
package hu.obratix.modules.user.rest;

import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.vo.UserVo;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.user.vo.UserRegResponseVO;

import java.sql.SQLException;

public class UserPublicServiceAndroidImpl extends UserPublicServiceAndroid {

	@Override
	protected UserRegResponseVO registrationWithDevice(String deviceId,
			DeviceOS deviceOs, UserVo user) throws SQLException {

		user.setImage(null);

		UserRegResponseVO responsVO = super.registrationWithDevice(deviceId,
				deviceOs, user);

		if (responsVO.isSuccess()) {
			LoginPrefs loginPrefs = new LoginPrefs();
			loginPrefs.storeManualCredentials(user.getEmail(),
					user.getPassword(), true, true, this);
		}

		return responsVO;
	}
}
