/*
 * Supported locales, written as language_COUNTRY identifiers.
 */
package hu.obratix.core.enumeration;

public enum Language {
	hu_HU, en_GB;
}
