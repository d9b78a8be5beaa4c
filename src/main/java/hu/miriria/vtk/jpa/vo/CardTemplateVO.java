package hu.miriria.vtk.jpa.vo;

import hu.miriria.vtk.jpa.enumeration.TemplateType;
import hu.miriria.vtk.jpa.skeleton.ICardTemplate;
import hu.obratix.core.intf.ListItem;

import java.io.Serializable;

/**
 * A card template: logo is a document id, category the id of the category its places belong to.
 */
public class CardTemplateVO implements Serializable, ListItem {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private TemplateType templateType;
	private Long logo;
	private Long category;

	public CardTemplateVO() {
	}

	public CardTemplateVO(ICardTemplate ent) {
		this.id = ent.getId();
		this.name = ent.getName();
		this.templateType = ent.getTemplateType();
	}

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

	public TemplateType getTemplateType() {
		return templateType;
	}

	public void setTemplateType(TemplateType templateType) {
		this.templateType = templateType;
	}

	public Long getLogo() {
		return logo;
	}

	public void setLogo(Long logo) {
		this.logo = logo;
	}

	public Long getCategory() {
		return category;
	}

	public void setCategory(Long category) {
		this.category = category;
	}
}
