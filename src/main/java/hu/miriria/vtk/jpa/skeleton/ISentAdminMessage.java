/*
 * Records an admin message's expiry date and the IProvider it belongs to, keyed by Long.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;
import java.util.Date;

public interface ISentAdminMessage extends Serializable, IsomBean<Long> {

	public Date getExpired();

	public IProvider getProvider();

	public void setExpired(Date expired);

	public void setProvider(IProvider provider);
	
}
