/*
 * Exposes a user's Long id and the id of the device it is currently syncing.
 */
package hu.obratix.core.intf;

public interface ISyncableUser {

	public Long getId();

	public String getCurrentSyncingDeviceId();

}
