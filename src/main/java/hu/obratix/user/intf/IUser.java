/*
 * Contract for a serializable user record with a Long identifier, covering personal details,
 * credentials, contact data, registration state and a default permission through paired getters
 * and setters. Implementations also satisfy IsomBean with a Long type argument, so they can be
 * passed wherever that bean type is expected.
 */
package hu.obratix.user.intf;

import hu.obratix.core.enumeration.AccountType;
import hu.obratix.core.enumeration.Gender;
import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;
import java.util.Date;

public interface IUser extends Serializable, IsomBean<Long> {
	
	public Long getId();
    public void setId(Long id);  
	
	public String getUuid();
	public void setUuid(String uuid);

	/**
	 * Has no matching setter in this contract, so callers cannot assign the name through IUser.
	 */
	public String getName();
	
    public String getTitle();
    public void setTitle(String title);
 
	public String getBirthPlace();
    public void setBirthPlace(String birthPlace);
	
    public Date getBirthDate();
    public void setBirthDate(Date birthDate);
	
    public AccountType getAccountType();
    public void setAccountType(AccountType accountType);
	
	public String getFirstName();
    public void setFirstName(String firstName);

    public String getLastName();
    public void setLastName(String lastName);

    public String getNickName();
    public void setNickName(String nickName);
        
    public String getAddress();
    public void setAddress(String address);
        
    public String getPassword();
    public void setPassword(String password);
    
    public String getPhone();
    public void setPhone(String phone);
    
    public String getLocal();
    public void setLocal(String local);
    
    public String getEmail();
    public void setEmail(String email);
    
    /**
     * Only a getter is declared, so callers cannot change this flag through this interface.
     */
    public Boolean getSalt();        
    
    public Date getRegistrationDate();
    public void setRegistrationDate(Date registrationDate);
    
    public Boolean getEmailValidated();
    public void setEmailValidated(Boolean emailValidated) ;
    
    public Gender getGender();
    public void setGender(Gender gender) ;
       
    /**
     * IUserPermission itself holds a user reference, so the two types can refer to each other.
     */
    public IUserPermission getDefaultUserPermission() ;
    public void setDefaultUserPermission(IUserPermission defaultUserPermission);
}
