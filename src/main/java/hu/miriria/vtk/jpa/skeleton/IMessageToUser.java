/*
 * Tracks the delivery of one IServerMessage, with a send date, a Long retry counter and a sent
 * flag.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;
import hu.obratix.user.intf.IUserExt;

import java.io.Serializable;
import java.util.Date;

public interface IMessageToUser extends IsomBean<Long>, Serializable {
	
	@Deprecated
	public IUserExt getUser();
	
	public IServerMessage getMessage();
	
	public Date getSendDate();
	
	/**
	 * The retry counter is a boxed Long, so it can be null, and incrementing it needs a null check
	 * first.
	 */
	public Long getRetryCounter();
	
	public void setId(Long id);
	
	public Long getId();
	
	@Deprecated
	public void setUser(IUserExt user);
	
	public void setRetryCounter(Long counter);
	
	public void setMessage(IServerMessage msg);
	
	public void setSendDate(Date date);
	
	public void setSended(Boolean sended);
	
	public Boolean getSended();
}
