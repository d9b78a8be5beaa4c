/*
 * Tells phone devices apart from tablet devices.
 */
package hu.obratix.core.enumeration;

public enum DeviceType {
	PHONE, TABLET;

}
