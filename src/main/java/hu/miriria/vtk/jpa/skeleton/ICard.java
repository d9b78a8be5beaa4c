/*
 * Declares accessors for a card held by a user: its serial, owner names, validity date, front and
 * back images, status, type, template and template level. It also covers display and state flags
 * such as favourite, active, secured and list position. Implementations are Serializable IsomBean
 * types keyed by Long and expose an int version next to the Long id.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IDocument;
import hu.obratix.core.intf.IsomBean;
import hu.obratix.user.intf.IUserExt;
import hu.miriria.vtk.jpa.enumeration.CardStatus;
import hu.miriria.vtk.jpa.enumeration.CardType;

import java.io.Serializable;
import java.util.Date;

public interface ICard extends Serializable, IsomBean<Long> {

	public ICardTemplate getCardTemplate();
	
	public IUserExt getUser();

	public String getCardSerial();

	public String getOwnerFirstName();

	public String getOwnerLastName();

	/**
	 * A boxed Boolean, so it can be null as well as true or false, and callers should check for
	 * null before unboxing. The same applies to favourite, active and secured.
	 */
	public Boolean getEPurseRegistered();

	public Date getValidTo();

	public IDocument getFrontImage();

	public IDocument getBackImage();
	
	public Long getId();
	
	@SuppressWarnings("serial")
	public int getVersion();
	
	public String getNotes();
	
	public Boolean getFavourite();
	
	public CardStatus getStatus();
	
	public CardType getCardType();
	
	/**
	 * The template level is held separately from the card template, and each has its own setter,
	 * so the two are set independently.
	 */
	public ITemplateLevel getTemplateLevel();
	
	public Boolean getActive();
	
	/**
	 * Position is a primitive int, so it can never be null, unlike the Boolean flags, and callers
	 * always get a number back.
	 */
	public int getPosition();
	
	public Boolean getSecured();

	public void setPosition(int position);

	public void setSecured(Boolean secured);

	public void setActive(Boolean active);

	public void setTemplateLevel(ITemplateLevel templateLevel);

	public void setCardType(CardType cardType);

	public void setCardTemplate(ICardTemplate cardTemplate);

	public void setUser(IUserExt user);

	public void setCardSerial(String cardSerial);

	public void setOwnerFirstName(String ownerFirstName);

	public void setOwnerLastName(String ownerLastName);

	public void setEPurseRegistered(Boolean ePurseRegistered);

	/**
	 * setValidTo takes a java.util.Date, a mutable object. Whether it is copied depends on the
	 * implementation.
	 */
	public void setValidTo(Date validTo);

	public void setFrontImage(IDocument frontImage);

	public void setBackImage(IDocument backImage);

	public void setId(Long id);

	@SuppressWarnings("serial")
	public void setVersion(int version);

	public void setNotes(String notes);
	
	public void setFavourite(Boolean favourite);
	
	public void setStatus(CardStatus status);
	
}
