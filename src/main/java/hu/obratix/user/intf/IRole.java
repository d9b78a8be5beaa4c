/*
 * Empty marker type that IUserPermission returns as its role.
 */
package hu.obratix.user.intf;

public interface IRole {
}
