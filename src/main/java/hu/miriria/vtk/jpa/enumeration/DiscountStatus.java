/*
 * Lists five discount states: DRAFT, VALID, REJECTED, SUSPENDED and DELETED.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum DiscountStatus {
	
	DRAFT,
	VALID,
	REJECTED,
	SUSPENDED,
	DELETED,
	
}
