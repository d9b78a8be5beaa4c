/*
 * Ties a user to a role over a subject named by a type string and a Long id.
 */
package hu.obratix.user.intf;

import java.io.Serializable;

public interface IUserPermission extends Serializable {
	public IUser getUser();
	public void setUser(IUser user);
	
	public String getSubjectType();
	public void setSubjectType(String subjectType);
	
	public Long getSubjectId();
	public void setSubjectId(Long subjectId);
	
	public IRole getRole();
}
