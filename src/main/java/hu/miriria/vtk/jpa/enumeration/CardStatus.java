/*
 * Lists the five card states, which are read and written through ICard's status accessors.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum CardStatus {
	REQUIRED,
	APPROVED,
	REJECTED,
	DISABLED,
	SUSPENDED,
	
}
