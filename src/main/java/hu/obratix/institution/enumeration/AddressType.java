/*
 * Deprecated enumeration of five address kinds, SCHOOL through OTHER.
 */
package hu.obratix.institution.enumeration;

@Deprecated
public enum AddressType {
	SCHOOL,
	NURSERY,
	ADDRESS,
	WORKPLACE,
	OTHER
}
