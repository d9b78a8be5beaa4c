/*
 * Describes a document's metadata as a serializable bean with a Long id from IsomBean: its name,
 * type, format, URL, description, upload date and an int version. IDocumentBodyRW adds the content
 * bytes on top of this.
 */
package hu.obratix.core.intf;

import hu.obratix.core.enumeration.DocumentFormat;
import hu.obratix.core.enumeration.DocumentType;

import java.io.Serializable;
import java.util.Date;

public interface IDocument extends Serializable, IsomBean<Long>  {

	public String getName();

	public void setName(String name);

	public DocumentType getType();

	public void setType(DocumentType type);

	public String getUrl();

	public void setUrl(String url);

	public DocumentFormat getFormat();

	public void setFormat(DocumentFormat format);

	public String getDescription();

	public void setDescription(String description);

	public Date getUploadDate();

	public void setUploadDate(Date uploadDate);

	public int getVersion();

	public void setVersion(int version);

}
