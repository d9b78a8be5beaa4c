/*
 * Holds the state shared by the card detail fragment, its pages and its presenter: the selected
 * template, the card credentials, the loaded card data and the edit flag.
 */
package hu.obratix.modules.card.client;

import hu.obratix.android.view.BaseModel;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.io.Serializable;

public class CardModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	private String cardUser;

	private String cardPasswd;

	private String cardId;

	private CardTemplateVO template;

	// dr card adatok
	private Serializable cardData;

	/**
	 * Toggled by the fragment's edit, cancel and save buttons; refreshView reads it to choose
	 * which buttons to show.
	 */
	private boolean isEditable;

	/**
	 * Null means no data is loaded, so the fragment builds the no-data pages and hides the remove
	 * button.
	 */
	public Serializable getCardData() {
		return cardData;
	}

	public void setCardData(Serializable cardData) {
		this.cardData = cardData;
	}

	@Override
	public boolean isAsync() {
		return true;
	}

	public String getCardUser() {
		return cardUser;
	}

	public void setCardUser(String cardUser) {
		this.cardUser = cardUser;
	}

	public String getCardPasswd() {
		return cardPasswd;
	}

	public void setCardPasswd(String cardPasswd) {
		this.cardPasswd = cardPasswd;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public CardTemplateVO getTemplate() {
		return template;
	}

	public void setTemplate(CardTemplateVO template) {
		this.template = template;
	}

	public boolean isEditable() {
		return isEditable;
	}

	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

}
