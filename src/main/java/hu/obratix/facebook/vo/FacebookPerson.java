package hu.obratix.facebook.vo;

import java.io.Serializable;

/**
 * A Facebook user as a feed names it (likes, comment authors).
 */
public class FacebookPerson implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;

	public FacebookPerson() {
	}

	public FacebookPerson(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
