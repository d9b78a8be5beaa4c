/*
 * Enumerates two calendar types, GOOGLE and GENERAL.
 */
package hu.obratix.event.enumeration;

public enum CalendarType {
	GOOGLE, GENERAL
}
