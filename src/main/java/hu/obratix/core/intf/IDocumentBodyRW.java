/*
 * Extends IDocument with read and write access to the document's raw bytes.
 */
package hu.obratix.core.intf;

public interface IDocumentBodyRW extends IDocument {

	public byte[] fullBody();

	public void setDocumentBody(byte[] documentBody);

}
