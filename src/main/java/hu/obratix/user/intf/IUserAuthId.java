/*
 * Contract for one login identity of a user: an account type, user name and password, tied to its
 * owning IUser through getUser and setUser. Like IUser, it is serializable and an IsomBean with a
 * Long type argument.
 */
package hu.obratix.user.intf;

import hu.obratix.core.enumeration.AccountType;
import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

public interface IUserAuthId extends Serializable, IsomBean<Long> {

	public Long getId();
    public void setId(Long id);
    
    public AccountType getType();
    public void setType(AccountType type);
    
    public String getPassword();
    public void setPassword(String password);
       
    public String getUserName();
    public void setUserName(String userName);
    
    public IUser getUser();
    public void setUser(IUser user);
}
