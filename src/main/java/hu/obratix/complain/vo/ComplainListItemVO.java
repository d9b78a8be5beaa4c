package hu.obratix.complain.vo;

import hu.obratix.core.intf.ListItem;

/**
 * A complaint in the list: createDate is epoch milliseconds, photo a document id.
 */
public class ComplainListItemVO implements ListItem {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Long createDate;
	private Long photo;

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

	public Long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public Long getPhoto() {
		return photo;
	}

	public void setPhoto(Long photo) {
		this.photo = photo;
	}
}
