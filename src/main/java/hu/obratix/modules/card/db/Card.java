package hu.obratix.modules.card.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import hu.obratix.core.intf.IsomBean;
import hu.obratix.modules.institution.db.IUserSpecificData;

import java.io.Serializable;

/**
 * The user's login for one card template, kept in the user database.
 */
@DatabaseTable(tableName = "Card")
public class Card implements IsomBean<Long>, Serializable, IUserSpecificData {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private Long id;
	/**
	 * Id of the CardTemplate this login belongs to.
	 */
	@DatabaseField(canBeNull = false)
	private Long cardTemplate;
	@DatabaseField
	private String userName;
	@DatabaseField
	private String password;
	@DatabaseField
	private String cardId;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public Long getCardTemplate() {
		return cardTemplate;
	}
	public void setCardTemplate(Long cardTemplate) {
		this.cardTemplate = cardTemplate;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getCardId() {
		return cardId;
	}
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
}
