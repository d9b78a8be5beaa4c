/*
 * Names the client device operating systems the code tells apart.
 */
package hu.obratix.core.enumeration;

public enum DeviceOS {
	ANDROID, IOS, WINDOWS, BADA, JAVA;

}
