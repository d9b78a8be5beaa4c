/*
 * Names the seven statuses a complaint can have, from DRAFT to DONE.
 */
package hu.obratix.complain.enumeration;

public enum ComplainStatus {
	DRAFT, SENT, DELEGATED, INSUFFICIENT_DATA, SPAM, SCHEDULED, DONE;

}
