/*
 * Serializable list entry for an institution. It implements ListItem through id and name and
 * LatLongItem through its PoiVO. Latitude, longitude and address are not stored here but read from
 * the poi on every call. It also carries list position, an open flag, category ids, discount
 * entries and a source string, plus two deprecated fields kept only for their accessors.
 */
package hu.obratix.institution.vo;

import hu.obratix.core.intf.LatLongItem;
import hu.obratix.core.intf.ListItem;
import hu.obratix.poi.vo.PoiVO;

import java.io.Serializable;
import java.util.List;

public class InstitutionListItemVO implements Serializable, ListItem, LatLongItem {
	private static final long serialVersionUID = 1L;
	private Long id;
	private String name;
	@Deprecated
	private String category; // do not need anymore
	/**
	 * Supplies coordinates and address for the LatLongItem methods, so it must be set before those
	 * are called.
	 */
	private PoiVO poi;
	private Long position;
	/**
	 * A Boolean so it can also be null, matching the three-way result of
	 * InstitutionHelper.isOpenInstitution.
	 */
	private Boolean isOpen;
	private List<Long> categoryIds;
	@Deprecated
	private List<Long> cardTemplateIds; // do not need anymore
	private List<DrCardDiscountVO> drCardDiscounts;
	private String source;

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

	@Deprecated
	public String getCategory() {
		return category;
	}

	@Deprecated
	public void setCategory(String category) {
		this.category = category;
	}

	public PoiVO getPoi() {
		return poi;
	}

	public void setPoi(PoiVO poi) {
		this.poi = poi;
	}

	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}

	public Boolean getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(Boolean isOpen) {
		this.isOpen = isOpen;
	}

	@Deprecated
	public List<Long> getCardTemplateIds() {
		return cardTemplateIds;
	}

	@Deprecated
	public void setCardTemplateIds(List<Long> cardTemplateIds) {
		this.cardTemplateIds = cardTemplateIds;
	}

	@Override
	public Double getLatitude() {
		// Delegates to the poi, so a null poi makes this, getLongitude and getAddress throw
		// NullPointerException.
		return this.poi.getLatitude();
	}

	@Override
	public Double getLongitude() {
		return this.poi.getLongitude();
	}

	@Override
	public String getAddress() {
		return this.poi.getAddress();
	}

	/**
	 * The accessors are named categories but backed by the categoryIds field, and they return the
	 * stored list reference itself.
	 */
	public List<Long> getCategories() {
		return categoryIds;
	}

	public void setCategories(List<Long> categoryIds) {
		this.categoryIds = categoryIds;
	}

	/**
	 * The discount list is returned and stored as the same reference, so changes made through it
	 * affect this item.
	 */
	public List<DrCardDiscountVO> getDrCardDiscounts() {
		return drCardDiscounts;
	}

	public void setDrCardDiscounts(List<DrCardDiscountVO> drCardDiscounts) {
		this.drCardDiscounts = drCardDiscounts;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
