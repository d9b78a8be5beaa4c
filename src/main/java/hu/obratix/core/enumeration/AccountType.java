/*
 * Enumerates account kinds: general, Facebook, Google, and OAuth request and access.
 */
package hu.obratix.core.enumeration;

public enum AccountType {
	GENERAL, FACEBOOK, GOOGLE, OAUTH_REQUEST, OAUTH_ACCESS;
}
