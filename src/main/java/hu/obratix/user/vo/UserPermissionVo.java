/*
 * Concrete IUserPermission holding a subject type, user, role and subject id.
 */
package hu.obratix.user.vo;

import hu.obratix.core.vo.UserVo;
import hu.obratix.user.intf.IRole;
import hu.obratix.user.intf.IUser;
import hu.obratix.user.intf.IUserPermission;

public class UserPermissionVo implements IUserPermission {
	private static final long serialVersionUID = -8987429372636124726L;
	private String subjectType;
	private UserVo user;
	private IRole role;
	private Long subjectId;

	public UserPermissionVo() {
		
	}
	/**
	 * Copies subject id, role and user from another permission but not subjectType, which stays
	 * null; the user passes through setUser and so is cast.
	 */
	public UserPermissionVo(IUserPermission up) {
		setSubjectId(up.getSubjectId());
		setRole(up.getRole());
		setUser(up.getUser());
	}
	@Override
	public String getSubjectType() {
		return subjectType;
	}
	
	@Override
	public void setSubjectType(String subjectType) {
		this.subjectType = subjectType;
	}
	
	@Override
	public IUser getUser() {
		return user;
	}
	
	@Override
	public void setUser(IUser user) {
		// Casts to UserVo, so any IUser that is not a UserVo throws ClassCastException; null
		// passes through unchanged.
		this.user = (UserVo) user;
	}
	
	@Override
	public IRole getRole() {
		return role;
	}
	
	public void setRole(IRole role) {
		this.role = role;
	}
	@Override
	public Long getSubjectId() {
		return subjectId;
	}
	
	@Override
	public void setSubjectId(Long id) {
		this.subjectId = id;
	}
}
