/*
 * Has three focus kinds, CHOOSED, OWN and AREA, with no attached data.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum FocusType {
	
	CHOOSED,
	OWN,
	AREA,
	
}
