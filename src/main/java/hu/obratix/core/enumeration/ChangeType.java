/*
 * Kinds of record change, used as ISynchronizationLog's modification type.
 */
package hu.obratix.core.enumeration;

public enum ChangeType {
	INSERT, UPDATE, DELETE;

}
