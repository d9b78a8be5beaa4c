/*
 * A two-state value, OPEN or CLOSE, with no further behaviour.
 */
package hu.obratix.institution.enumeration;

public enum OpenClose {
	OPEN, CLOSE
}
