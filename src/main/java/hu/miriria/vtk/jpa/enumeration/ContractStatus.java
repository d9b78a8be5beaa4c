/*
 * Lists four contract states: DRAFT, APPROVED, REJECTED and SUSPENDED.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum ContractStatus {
	
	DRAFT,
	APPROVED,
	REJECTED,
	SUSPENDED;

}
