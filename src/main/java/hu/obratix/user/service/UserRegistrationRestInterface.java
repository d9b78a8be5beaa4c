/*
 * Contract for user registration, password reset and recovery by email, and Facebook profile
 * lookup by access token, with device-aware variants. Unlike UserPublicServiceRestInterface,
 * resetPassword returns ResetPasswordResponseVO, which also carries an email field.
 */
package hu.obratix.user.service;

import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.vo.FacebookRegResponseVO;
import hu.obratix.user.vo.ResetPasswordResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

public interface UserRegistrationRestInterface {
	public UserRegResponseVO registration(UserVo user);
	public UserRegResponseVO registrationWithDevice(String deviceId, DeviceOS deviceOS, UserVo user);
	
	public ResetPasswordResponseVO resetPassword(String email);
	public ResponseVO passwordRecovery(String email);
	
	public FacebookRegResponseVO facebookGetMe(String accessToken);
	public FacebookRegResponseVO facebookGetMeWithDevice(String accessToken, DeviceOS deviceOS, String deviceId);
}
