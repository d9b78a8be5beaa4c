package hu.obratix.modules.institution.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the contact list: one contact by its id, otherwise the contacts of a category, read
 * from the server.
 */
public class ContactFilter implements AsyncFilter {
	private static final long serialVersionUID = 1L;

	private String title;
	private Long category;
	private Long institutionContactId;
	private Long institutionId;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public Long getCategory() {
		return category;
	}

	public void setCategory(Long category) {
		this.category = category;
	}

	public Long getInstitutionContactId() {
		return institutionContactId;
	}

	public void setInstitutionContactId(Long institutionContactId) {
		this.institutionContactId = institutionContactId;
	}

	public void setInstitutionId(Long institutionId) {
		this.institutionId = institutionId;
	}
}
