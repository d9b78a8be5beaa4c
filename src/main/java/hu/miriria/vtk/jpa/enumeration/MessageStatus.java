/*
 * Lists four message states: DRAFT, SUBMITTED, SENDED and DESTINATION_PROBLEM.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum MessageStatus {
	DRAFT,
	SUBMITTED,
	SENDED,
	DESTINATION_PROBLEM,
	;
}
