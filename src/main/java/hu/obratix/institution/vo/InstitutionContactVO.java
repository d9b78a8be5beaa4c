package hu.obratix.institution.vo;

import hu.obratix.core.intf.ListItem;

/**
 * A contact person of an institution. photo is a document id, category the contact category id,
 * institution the institution id.
 */
public class InstitutionContactVO implements ListItem {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String contactName;
	private String contactType;
	private String contactEmail;
	private String contactPhone;
	private Long photo;
	private Long category;
	private Long institution;

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The contact's name names it in lists.
	 */
	@Override
	public String getName() {
		return contactName;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public Long getPhoto() {
		return photo;
	}

	public void setPhoto(Long photo) {
		this.photo = photo;
	}

	public Long getCategory() {
		return category;
	}

	public void setCategory(Long category) {
		this.category = category;
	}

	public Long getInstitution() {
		return institution;
	}

	public void setInstitution(Long institution) {
		this.institution = institution;
	}
}
