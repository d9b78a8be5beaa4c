package hu.obratix.contact.vo;

import java.io.Serializable;

/**
 * One string field of a phone contact: type is the contacts insert key ("name", "phone", ...).
 */
public class ContactEntryVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String type;
	private String data;

	public ContactEntryVO(String type, String data) {
		this.type = type;
		this.data = data;
	}

	public String getType() {
		return type;
	}

	public String getData() {
		return data;
	}
}
