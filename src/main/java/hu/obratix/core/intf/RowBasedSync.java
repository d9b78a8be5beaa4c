package hu.obratix.core.intf;

/**
 * Instance-level flags named like ObratixSynchronization's synchronizable and toUser attributes.
 */
public interface RowBasedSync {

	public boolean isSynchronizable();

	public boolean isSynchronizableToUser();

}
