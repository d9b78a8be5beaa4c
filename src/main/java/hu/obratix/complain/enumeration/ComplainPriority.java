/*
 * Lists the three priority values a complaint can carry.
 */
package hu.obratix.complain.enumeration;

public enum ComplainPriority {
	NORMAL, URGENT, NOTICE;
}
