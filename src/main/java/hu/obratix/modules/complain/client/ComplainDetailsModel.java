/*
 * Holds the state of the complaint details screen. It records whether a new complaint is being
 * filed or an existing one viewed, and keeps the loaded complaint. It also keeps the address,
 * comment text, image, category and email the user enters before sending.
 */
package hu.obratix.modules.complain.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.complain.vo.ComplainVO;
import hu.obratix.modules.poi.client.GeoAddressVO;

public class ComplainDetailsModel extends BaseModel {

	private static final long serialVersionUID = 6318990289719169574L;
	
	/**
	 * The address the user typed. The presenter compares it with the loaded complaint's address to
	 * decide whether the stored coordinates can be reused or the text must be geocoded.
	 */
	private String address;
	
	/**
	 * Path of a local image file. The presenter reads it, encodes it to Base64 and then sets it
	 * back to null.
	 */
	private String image;
	public static final int LOCAL = 1;
	private String commentText;
	/**
	 * Identifier the presenter passes to the service when it loads the complaint.
	 */
	private Long complainID;

	/**
	 * Chooses, in sendComplain and showPlaceOnMap, between creating a complaint and adding a
	 * comment to an existing one.
	 */
	private boolean newComplain;
	private ComplainVO details;
	private String mapTitle;

	private GeoAddressVO geoAddress;
	private GeoAddressVO ownAddress;
	/**
	 * The category code and sender email are sent only when a new complaint is created.
	 */
	private String categoryCode;
	private String senderEmail;

	@Override
	public boolean isAsync() {
		return true;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	public boolean isNewComplain() {
		return newComplain;
	}

	public void setNewComplain(boolean newComplain) {
		this.newComplain = newComplain;
	}

	public Long getComplainID() {
		return complainID;
	}

	public void setComplainID(Long complainID) {
		this.complainID = complainID;
	}

	public ComplainVO getDetails() {
		return details;
	}

	public void setDetails(ComplainVO details) {
		this.details = details;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getMapTitle() {
		return mapTitle;
	}

	public void setMapTitle(String mapTitle) {
		this.mapTitle = mapTitle;
	}

	public GeoAddressVO getGeoAddress() {
		return geoAddress;
	}

	public void setGeoAddress(GeoAddressVO geoAddress) {
		this.geoAddress = geoAddress;
	}

	public GeoAddressVO getOwnAddress() {
		return ownAddress;
	}

	public void setOwnAddress(GeoAddressVO ownAddress) {
		this.ownAddress = ownAddress;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getSenderEmail() {
		return senderEmail;
	}

	public void setSenderEmail(String senderEmail) {
		this.senderEmail = senderEmail;
	}

}
