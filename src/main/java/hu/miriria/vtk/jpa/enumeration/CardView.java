/*
 * Names the two sides of a card, FRONT and BACK, as plain constants.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum CardView {
	
	FRONT,
	BACK,
}
