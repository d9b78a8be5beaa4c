/*
 * Lists price units: POINT, or HUF, the Hungarian forint currency code.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum PriceType {
	POINT,
	HUF
}
