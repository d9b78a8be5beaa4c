/*
 * Declares a coupon held by a user, with a count, an expiry date, a template level and a list
 * position.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;
import hu.obratix.user.intf.IUserExt;

import java.io.Serializable;
import java.util.Date;

public interface ICoupon extends Serializable, IsomBean<Long> {
	
	/**
	 * The count is a primitive int, so it can never be null.
	 */
	public int getCount();
	
	public Date getValidTo();
	
	public ITemplateLevel getTemplateLevel();
	
	public IUserExt getUser();
	
	public Long getId();
	
	public void setId(Long id);
	
	/**
	 * Like ICard, position is a primitive int rather than a boxed value.
	 */
	public int getPosition();
	
	public void setUser(IUserExt user);
	
	public void setTemplateLevel(ITemplateLevel tl);

	public void setValidTo(Date validTo);
	
	public void setCount(int count);
	
	public void setPosition(int position);
}
