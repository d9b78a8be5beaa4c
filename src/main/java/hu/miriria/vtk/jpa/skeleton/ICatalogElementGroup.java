package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * Names a group of catalog elements that belongs to one IProvider.
 */
public interface ICatalogElementGroup extends Serializable, IsomBean<Long> {

	public String getName();
	
	public IProvider getProvider();
	
	public void setName(String name);
	
	public void setProvider(IProvider provider);
	
}
