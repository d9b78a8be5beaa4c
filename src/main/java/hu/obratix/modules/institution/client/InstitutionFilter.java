package hu.obratix.modules.institution.client;

import hu.obratix.android.view.list.AsyncFilter;

import java.util.List;

/**
 * Filter of the institution list: the server is asked by parent institution, city, categories or
 * quick search text; openOnly then keeps only the open ones locally.
 */
public class InstitutionFilter implements AsyncFilter {
	private static final long serialVersionUID = 1L;

	private String title;
	private Long parentInstitution;
	private String city;
	private String drCardDiscountCategory;
	private List<Long> categories;
	private boolean openOnly;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public Long getParentInstitution() {
		return parentInstitution;
	}

	public void setParentInstitution(Long parentInstitution) {
		this.parentInstitution = parentInstitution;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDrCardDiscountCategory() {
		return drCardDiscountCategory;
	}

	public List<Long> getCategories() {
		return categories;
	}

	public void setCategories(List<Long> categories) {
		this.categories = categories;
	}

	public boolean isOpenOnly() {
		return openOnly;
	}

	public void setOpenOnly(boolean openOnly) {
		this.openOnly = openOnly;
	}
}
