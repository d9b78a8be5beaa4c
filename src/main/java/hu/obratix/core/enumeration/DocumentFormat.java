/*
 * Formats a document can have, as returned by IDocument.getFormat; FOLDER counts as one.
 */
package hu.obratix.core.enumeration;

public enum DocumentFormat {
	PDF, TXT, HTML, IMG, XLS, XLSX, DOC, DOCX, KML, FOLDER;

	
}
