/*
 * Lists body formats for IMessage, plain TXT or HTML, exposed through getFormat.
 */
package hu.miriria.vtk.jpa.enumeration;

public enum MessageFormat {
	TXT,
	HTML
}
