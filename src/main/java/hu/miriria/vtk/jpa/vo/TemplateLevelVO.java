/*
 * Serializable copy of an ITemplateLevel in which the card template and both images are converted
 * into CardTemplateVO and DocumentVo objects instead of being kept as entities or ids.
 */
package hu.miriria.vtk.jpa.vo;

import hu.obratix.core.vo.DocumentVo;
import hu.miriria.vtk.jpa.skeleton.ITemplateLevel;

import java.io.Serializable;

public class TemplateLevelVO implements Serializable {

	private static final long serialVersionUID = -8852355355666288674L;

	private Long id;

	private String name;

	private CardTemplateVO cardTemplate;

	private DocumentVo frontImage;

	private DocumentVo backImage;

	public TemplateLevelVO() {
	}

	/**
	 * The card template is wrapped without a null check. Each image becomes null when the entity
	 * has none and a new DocumentVo otherwise, and every call builds fresh nested VOs.
	 */
	public TemplateLevelVO(ITemplateLevel e) {
		this.id = e.getId();
		this.name = e.getName();
		this.cardTemplate = new CardTemplateVO(e.getCardTemplate());
		this.frontImage = e.getFrontImage() == null ? null : new DocumentVo(e.getFrontImage());
		this.backImage = e.getBackImage() != null ? new DocumentVo(e.getBackImage()) : null;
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

	public CardTemplateVO getCardTemplate() {
		return cardTemplate;
	}

	public void setCardTemplate(CardTemplateVO cardTemplate) {
		this.cardTemplate = cardTemplate;
	}

	public DocumentVo getFrontImage() {
		return frontImage;
	}

	public void setFrontImage(DocumentVo frontImage) {
		this.frontImage = frontImage;
	}

	public DocumentVo getBackImage() {
		return backImage;
	}

	public void setBackImage(DocumentVo backImage) {
		this.backImage = backImage;
	}

}
