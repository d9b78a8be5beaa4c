/*
 * Serializable bean contract with a String id that links an ITemplateLevel to an IUserExt through
 * matching getter and setter pairs.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;
import hu.obratix.user.intf.IUserExt;

import java.io.Serializable;

public interface IStamp extends Serializable, IsomBean<String> {
	public String getId();

	public ITemplateLevel getTemplateLevel();

	public IUserExt getUser();

	public void setId(String id);

	public void setTemplateLevel(ITemplateLevel templateLevel);

	public void setUser(IUserExt user);

}
