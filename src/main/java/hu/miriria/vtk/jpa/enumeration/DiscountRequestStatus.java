/*
 * Lists the seven states of a discount request, declared in groups separated by blank lines.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum DiscountRequestStatus {
	
	ACTIVE,
	
	CANCELLED,
	DENIED,
	EXPIRED,

	ACCEPTED,
	CONFIRMED,
	
	PROBLEMATIC,
;
}
