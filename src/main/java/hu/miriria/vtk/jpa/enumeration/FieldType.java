/*
 * Lists the value kinds of a form field, which IFormField holds through getFieldType.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum FieldType {
	
	DATE,
	NUMBER,
	TEXT,
	BOOLEAN,
	BARCODE,
}
