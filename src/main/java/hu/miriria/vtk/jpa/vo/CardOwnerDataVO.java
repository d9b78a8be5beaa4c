/*
 * Serializable holder that pairs a card serial with its owner's name and the id of a profile
 * image; the id is a nullable Long, so an owner without an image can carry null.
 */
package hu.miriria.vtk.jpa.vo;

import java.io.Serializable;

public class CardOwnerDataVO implements Serializable {

	private static final long serialVersionUID = 3028727104286494905L;

	private String cardSerial;

	private String ownerName;

	private Long profileImageId;

	public String getCardSerial() {
		return cardSerial;
	}

	public void setCardSerial(String cardSerial) {
		this.cardSerial = cardSerial;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public Long getProfileImageId() {
		return profileImageId;
	}

	public void setProfileImageId(Long profileImageId) {
		this.profileImageId = profileImageId;
	}

}
