/*
 * Describes a provider by its code, name and logo document, keyed by Long.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IDocument;
import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

public interface IProvider extends Serializable, IsomBean<Long> {

	public Long getId();

	public String getCode();

	public IDocument getLogo();

	public String getName();
	
	@Override
	public void setId(Long id);
	
	public void setCode(String code);
	
	public void setLogo(IDocument logo);
	
	public void setName(String name);

}
