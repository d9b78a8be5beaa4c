/*
 * Public user operations: Facebook authentication by access token, registration from a UserVo, and
 * password recovery and reset by email. Authentication and registration each have a variant that
 * also takes a device identifier and DeviceOS.
 */
package hu.obratix.user.service;

import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.core.vo.UserVo;
import hu.obratix.user.vo.FacebookRegResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

public interface UserPublicServiceRestInterface {
	public FacebookRegResponseVO facebookAuth(String accessToken);
	public FacebookRegResponseVO facebookAuthWithDevice(String accessToken, DeviceOS deviceOS, String deviceId);
	
	public UserRegResponseVO registration(UserVo user);
	public UserRegResponseVO registrationWithDevice(String deviceId, DeviceOS deviceOS, UserVo user);
	
	public ResponseVO passwordRecovery(String email);
	public ResponseVO resetPassword(String email);
}
