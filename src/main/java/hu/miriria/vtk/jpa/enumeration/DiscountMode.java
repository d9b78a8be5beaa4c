/*
 * Tells whether a discount is given as a fixed AMOUNT or as a PERCENT.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum DiscountMode {
	
	AMOUNT,
	PERCENT,
	
}
