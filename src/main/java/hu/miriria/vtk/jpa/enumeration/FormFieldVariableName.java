/*
 * Declares constants in lower camel case, so name() returns strings such as cardSerial.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum FormFieldVariableName {
	
	cardSerial,
	ownerFirstName,
	ownerLastName,
	balance,
	validThru,
	fullName,
	
	
}
