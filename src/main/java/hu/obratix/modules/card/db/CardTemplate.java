package hu.obratix.modules.card.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.miriria.vtk.jpa.enumeration.TemplateType;
import hu.obratix.core.intf.IsomBean;

import java.io.Serializable;

/**
 * A card template shipped in the global database. The places that accept the card are the
 * institutions of its category.
 */
@DatabaseTable(tableName = "CardTemplate")
public class CardTemplate implements IsomBean<Long>, Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private String name;
	@DatabaseField
	private TemplateType templateType;
	/**
	 * Document id of the logo, downloaded as a card marker image at sync.
	 */
	@DatabaseField
	private Long logo;
	@DatabaseField
	private Long category;

	@Override
	public Long getId() {
		return id;
	}
	@Override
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
