/*
 * User operations: change a password, set a nick name with a check flag or read it back, fetch a
 * user by coded id, and list role codes.
 */
package hu.obratix.user.service;

import hu.obratix.core.vo.UserVo;
import hu.obratix.user.vo.NickNameResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

import java.util.List;

public interface UserServiceRestInterface {
	public UserRegResponseVO changePassword(String newPassword);
	public NickNameResponseVO setNickName(String nickName, boolean check);
	public NickNameResponseVO getNickName();
	
	public UserVo getUser(String codedId);
	
	public List<String> getRoles();
}
