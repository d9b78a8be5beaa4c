/*
 * Supported currency codes: Hungarian forint, US dollar and euro.
 */
package hu.obratix.core.enumeration;

public enum Currency {
	HUF, USD, EUR;
}
