/*
 * Has two point kinds, VOTE and BUY, as plain constants.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum PointType {
	
	VOTE,
	BUY,
	
}
