/*
 * Declares accessors for a card template: its name, TemplateType, validity window, coupon count
 * and whether requests are enabled. It also links the template to a group and a provider.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;
import hu.miriria.vtk.jpa.enumeration.TemplateType;

import java.io.Serializable;
import java.util.Date;

public interface ICardTemplate extends Serializable, IsomBean<Long> {

	/**
	 * The coupon count is a boxed Long, so it can be null.
	 */
	public Long getCouponCount();

	public TemplateType getTemplateType();

	public Boolean getEnableRequest();

	public Date getValidFrom();

	public Date getValidTo();

	public ICardTemplateGroup getGroup();

	public IProvider getProvider();
	
	/**
	 * Returns another ICardTemplate, so templates can form a parent chain. Code that walks this
	 * chain needs to stop at null.
	 */
	public ICardTemplate getParentTemplate();

	public String getName();
	
	public void setParentTemplate(ICardTemplate cardTemplate);
	
	public void setName(String name);

	public void setCouponCount(Long couponCount);

	public void setTemplateType(TemplateType templateType);

	public void setEnableRequest(Boolean enableRequest);

	public void setValidFrom(Date validFrom);

	public void setValidTo(Date validTo);

	public void setGroup(ICardTemplateGroup group);

	public void setProvider(IProvider provider);

}
