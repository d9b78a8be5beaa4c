/*
 * Has three channel constants, C2DM, SMS and EMAIL, with no attached data.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum ChannelType {
	C2DM,
	SMS,
	EMAIL,
}
