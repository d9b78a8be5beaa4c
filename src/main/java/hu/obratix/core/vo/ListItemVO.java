package hu.obratix.core.vo;

import hu.obratix.core.intf.ListItem;

/**
 * A plain id and name list row.
 */
public class ListItemVO implements ListItem {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
