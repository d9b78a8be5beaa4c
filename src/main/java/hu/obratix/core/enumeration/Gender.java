/*
 * Gender values as the single-letter constants F, M and O.
 */
package hu.obratix.core.enumeration;

public enum Gender {  F, M, O; }
