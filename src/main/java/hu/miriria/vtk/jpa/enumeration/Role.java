/*
 * Lists user roles. Because the enum implements IRole, a role can be used wherever an IRole is
 * expected.
 */
package hu.miriria.vtk.jpa.enumeration;

import hu.obratix.user.intf.IRole;

public enum Role implements IRole {
	GENERAL_USER,
	CARD_OWNER,
	PROVIDER_ADMIN,
	BRAND_ADMIN,
	POI_ADMIN,
	CASHIER,
	ADMIN,
	LOCAL_ADMIN,
	HELPDESK_ADMIN,
	HELPDESK_EMPLOYEE
}
