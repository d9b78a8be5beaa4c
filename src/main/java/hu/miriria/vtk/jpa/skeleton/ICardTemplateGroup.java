package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * Names a group of card templates. Its getParent returns another group, so groups can nest.
 */
public interface ICardTemplateGroup extends Serializable, IsomBean<Long> {

	public String getName();
	
	public ICardTemplateGroup getParent();
	
	public void setName(String name);
	
	public void setParent(ICardTemplateGroup group);
	
}
