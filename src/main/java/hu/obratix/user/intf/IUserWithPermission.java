/*
 * User extension that also exposes its permission category codes.
 */
package hu.obratix.user.intf;

import java.util.List;

public interface IUserWithPermission extends IUserExt {
	public List<String> getPermissionCategoryCodes();
}
