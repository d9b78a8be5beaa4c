/*
 * Adds two lists to the CardTemplateVO copy of a card template: its levels as LevelAndDocumentVO
 * and its FormFieldVO entries. It also implements ListItem.
 */
package hu.miriria.vtk.jpa.vo;

import hu.obratix.core.intf.ListItem;
import hu.miriria.vtk.jpa.skeleton.ICardTemplate;

import java.util.List;

public class CardTemplateAndLevelVO extends CardTemplateVO implements ListItem {

	private static final long serialVersionUID = 4078742516882002713L;

	private List<LevelAndDocumentVO> templateLevel;

	private List<FormFieldVO> formFields;

	public CardTemplateAndLevelVO() {
		super();
	}

	/**
	 * Only the inherited template fields are filled; both lists stay null until their setters are
	 * called.
	 */
	public CardTemplateAndLevelVO(ICardTemplate ent) {
		super(ent);
	}

	public List<LevelAndDocumentVO> getTemplateLevel() {
		return templateLevel;
	}

	public void setTemplateLevel(List<LevelAndDocumentVO> templateLevel) {
		this.templateLevel = templateLevel;
	}

	public List<FormFieldVO> getFormFields() {
		return formFields;
	}

	public void setFormFields(List<FormFieldVO> formFields) {
		this.formFields = formFields;
	}

}
