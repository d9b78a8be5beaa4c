package hu.obratix.core.vo;

import hu.obratix.core.enumeration.DocumentFormat;
import hu.obratix.core.enumeration.DocumentType;
import hu.obratix.core.intf.IDocument;

import java.util.Date;

/**
 * Description of a stored document (no body). Its file is fetched by id, or from url when set.
 */
public class DocumentVo implements IDocument {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private DocumentType type;
	private String url;
	private DocumentFormat format;
	private String description;
	private Date uploadDate;
	private int version;

	public DocumentVo() {
	}

	/**
	 * Copies the descriptive fields of the given document.
	 */
	public DocumentVo(IDocument d) {
		id = d.getId();
		name = d.getName();
		type = d.getType();
		url = d.getUrl();
		format = d.getFormat();
		description = d.getDescription();
		uploadDate = d.getUploadDate();
		version = d.getVersion();
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public DocumentType getType() {
		return type;
	}

	@Override
	public void setType(DocumentType type) {
		this.type = type;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public DocumentFormat getFormat() {
		return format;
	}

	@Override
	public void setFormat(DocumentFormat format) {
		this.format = format;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public Date getUploadDate() {
		return uploadDate;
	}

	@Override
	public void setUploadDate(Date uploadDate) {
		this.uploadDate = uploadDate;
	}

	@Override
	public int getVersion() {
		return version;
	}

	@Override
	public void setVersion(int version) {
		this.version = version;
	}
}
