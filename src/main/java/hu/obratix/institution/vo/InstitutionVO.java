package hu.obratix.institution.vo;

import hu.obratix.poi.vo.PoiDetailsVO;

import java.io.Serializable;
import java.util.List;

/**
 * An institution with its place, contacts and category ids, as the sync sends it. parent is the id
 * of the institution it belongs to; a deleted one comes as a tombstone with deleted set.
 */
public class InstitutionVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	@Deprecated
	private String category;
	private Long position;
	private String subInstTitle;
	private Long parent;
	private List<Long> categories;
	private PoiDetailsVO poi;
	private List<InstitutionContactVO> contacts;
	private Boolean deleted;
	@Deprecated
	private List<Long> cardTemplateIds;
	private String source;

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

	@Deprecated
	public String getCategory() {
		return category;
	}

	@Deprecated
	public void setCategory(String category) {
		this.category = category;
	}

	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}

	public String getSubInstTitle() {
		return subInstTitle;
	}

	public void setSubInstTitle(String subInstTitle) {
		this.subInstTitle = subInstTitle;
	}

	public Long getParent() {
		return parent;
	}

	public void setParent(Long parent) {
		this.parent = parent;
	}

	public List<Long> getCategories() {
		return categories;
	}

	public void setCategories(List<Long> categories) {
		this.categories = categories;
	}

	public PoiDetailsVO getPoi() {
		return poi;
	}

	public void setPoi(PoiDetailsVO poi) {
		this.poi = poi;
	}

	public List<InstitutionContactVO> getContacts() {
		return contacts;
	}

	public void setContacts(List<InstitutionContactVO> contacts) {
		this.contacts = contacts;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	@Deprecated
	public List<Long> getCardTemplateIds() {
		return cardTemplateIds;
	}

	@Deprecated
	public void setCardTemplateIds(List<Long> cardTemplateIds) {
		this.cardTemplateIds = cardTemplateIds;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
