/*
 * Carries one card as a flat, serializable record for synchronization. fromEntity copies an ICard
 * into it and reduces each associated object (template, owner user, front and back image, template
 * level) to its Long id. It implements ClientSyncVO through getId and getVersion.
 */
package hu.miriria.vtk.jpa.vo;

import hu.miriria.vtk.jpa.enumeration.CardType;
import hu.miriria.vtk.jpa.skeleton.ICard;
import hu.miriria.vtk.jpa.skeleton.IFormFieldData;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SyncCardVO implements ClientSyncVO, Serializable {

	private static final long serialVersionUID = -4781756307114641726L;
	private Long id;
	private CardType cardType;
	private boolean secured;
	/**
	 * uid, userUid, frontImageUid and backImageUid sit beside the entity ids, but no code here
	 * fills them from the entity; only their setters change them.
	 */
	private Long uid;
	private Long userId;
	private Long userUid;
	private int version;
	private Long cardTemplateId;
	private Long levelId;
	private Date validTo;
	private String cardSerial;
	private String ownerLastName;
	private String ownerFirstName;
	private Long frontImageId;
	private Long backImageId;
	/**
	 * Never read from the entity, so a VO built by fromEntity has false here until setLocal is
	 * called.
	 */
	private boolean local;
	private String notes;
	private boolean favourite;
	private boolean active;
	private int position;
	/**
	 * Starts false, and the entity copy never sets it; only setePurseRegistered changes it.
	 */
	private boolean ePurseRegistered = false;
	private Long frontImageUid;
	private Long backImageUid;

	public SyncCardVO() {
	}

	/**
	 * Private, so instances come either from fromEntity or from the no-argument constructor. Each
	 * association is null-checked first, so a card with no template, user, image or level leaves
	 * that id null instead of failing; e.g. a card without a back image gives backImageId null.
	 */
	private SyncCardVO(ICard ent) {
		this.setId(ent.getId());
		if (ent.getCardTemplate() != null) {
			this.setCardTemplateId(ent.getCardTemplate().getId());
		}
		this.setCardType(ent.getCardType());
		this.setSecured(ent.getSecured());
		if (ent.getUser() != null) {
			this.setUserId(ent.getUser().getId());
		}
		if (ent.getFrontImage() != null) {
			this.setFrontImageId(ent.getFrontImage().getId());
		}
		if (ent.getBackImage() != null) {
			this.setBackImageId(ent.getBackImage().getId());
		}
		if (ent.getTemplateLevel() != null) {
			this.setLevelId(ent.getTemplateLevel().getId());
		}

		// The remaining values are copied as they are; favourite, active and position are
		// primitives in this VO, so they cannot hold null.
		this.setVersion(ent.getVersion());
		this.setValidTo(ent.getValidTo());
		this.setCardSerial(ent.getCardSerial());
		this.setOwnerFirstName(ent.getOwnerFirstName());
		this.setOwnerLastName(ent.getOwnerLastName());
		this.setNotes(ent.getNotes());
		this.setFavourite(ent.getFavourite());
		this.setActive(ent.getActive());
		this.setPosition(ent.getPosition());
	}

	/**
	 * Fill DTO with the content of the entity.
	 * 
	 * @param ent
	 *            Source entity
	 * @return Filled DTO
	 */
	public static SyncCardVO fromEntity(ICard ent, List<? extends IFormFieldData> formFieldData) {
		// Delegates to the private constructor, so the returned VO holds only values copied from
		// ent.
		SyncCardVO vo = new SyncCardVO(ent);

		return vo;
	}

	public static SyncCardVO fromEntity(ICard ent) {
		SyncCardVO vo = new SyncCardVO(ent);

		return vo;
	}

	/**
	 * Satisfies ClientSyncVO; it is null for a VO made with the no-argument constructor and not
	 * yet filled.
	 */
	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public CardType getCardType() {
		return cardType;
	}

	public void setCardType(CardType cardType) {
		this.cardType = cardType;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * Boxes the primitive field, so the result is never null even though the return type is
	 * Boolean.
	 */
	public Boolean getSecured() {
		return secured;
	}

	/**
	 * Unboxes into the primitive field; passing null throws NullPointerException.
	 */
	public void setSecured(Boolean secured) {
		this.secured = secured;
	}

	public boolean isePurseRegistered() {
		return ePurseRegistered;
	}

	public void setePurseRegistered(boolean ePurseRegistered) {
		this.ePurseRegistered = ePurseRegistered;
	}

	/**
	 * Satisfies ClientSyncVO with the entity version copied at construction, or 0 for a VO made
	 * with the no-argument constructor.
	 */
	@Override
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public Long getCardTemplateId() {
		return cardTemplateId;
	}

	public void setCardTemplateId(Long cardTemplateId) {
		this.cardTemplateId = cardTemplateId;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public String getCardSerial() {
		return cardSerial;
	}

	public void setCardSerial(String cardSerial) {
		this.cardSerial = cardSerial;
	}

	public String getOwnerFirstName() {
		return ownerFirstName;
	}

	public void setOwnerFirstName(String ownerFirstName) {
		this.ownerFirstName = ownerFirstName;
	}

	public String getOwnerLastName() {
		return ownerLastName;
	}

	public void setOwnerLastName(String ownerLastName) {
		this.ownerLastName = ownerLastName;
	}

	public Long getFrontImageId() {
		return frontImageId;
	}

	public void setFrontImageId(Long frontImageId) {
		this.frontImageId = frontImageId;
	}

	public Long getBackImageId() {
		return backImageId;
	}

	public void setBackImageId(Long backImageId) {
		this.backImageId = backImageId;
	}

	/**
	 * @return the local
	 */
	public boolean isLocal() {
		return local;
	}

	/**
	 * @param local
	 *            the local to set
	 */
	public void setLocal(boolean local) {
		this.local = local;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public boolean getFavourite() {
		return favourite;
	}

	public void setFavourite(boolean favourite) {
		this.favourite = favourite;
	}

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Long getLevelId() {
		return levelId;
	}

	public void setLevelId(Long levelId) {
		this.levelId = levelId;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public Long getFrontImageUid() {
		return frontImageUid;
	}

	public void setFrontImageUid(Long frontImageUid) {
		this.frontImageUid = frontImageUid;
	}

	public Long getBackImageUid() {
		return backImageUid;
	}

	public void setBackImageUid(Long backImageUid) {
		this.backImageUid = backImageUid;
	}

	public Long getUserUid() {
		return userUid;
	}

	public void setUserUid(Long userUid) {
		this.userUid = userUid;
	}

}
