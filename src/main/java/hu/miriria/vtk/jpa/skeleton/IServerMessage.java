/*
 * Contract with one operation: assigning an IUser to the implementing object.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.user.intf.IUser;

public interface IServerMessage {

	void setUser(IUser user);

}
