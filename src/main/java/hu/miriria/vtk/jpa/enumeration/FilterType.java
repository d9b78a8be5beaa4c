/*
 * Has two filter kinds, CATEGORY and SELLER, with no extra data.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum FilterType {
	CATEGORY,
	SELLER
}
