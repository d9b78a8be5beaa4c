package hu.obratix.base.vo;

import java.io.Serializable;

/**
 * A document folder; its id is the parent id of its children.
 */
public class DocumentDirVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;

	public Long getId() {
		return id;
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
