/*
 * Holds the state of the complaint details screen: the complaint fetched by id, the user's typed
 * address, comment, category, sender e-mail and the file path of an attached picture. The
 * presenter reads it to decide between filing a new complaint and commenting on an existing one,
 * and to pick coordinates for the map.
 */
package hu.obratix.modules.user_news.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.complain.vo.ComplainVO;
import hu.obratix.modules.poi.client.GeoAddressVO;

/**
 * The UserNewsDetailsModel class of the application.
 * 
 */
public class UserNewsDetailsModel extends BaseModel {

	/**
	 * Result code the presenter sets on the activity after a new complaint has been sent.
	 */
	public final static int LOCAL = 1;
	private static final long serialVersionUID = 6318990289719169574L;
	/**
	 * Id the presenter passes to the service when loading details.
	 */
	private Long complainID;
	private String commentText;
	/**
	 * Typed address; when it equals the address in details, the stored coordinates are reused
	 * instead of geocoding.
	 */
	private String address;
	private ComplainVO details;
	/**
	 * True means sending files a new complaint; false means sending adds a comment to details.
	 */
	private boolean newComplain;

	/**
	 * Path of a picture file; the presenter clears it once the picture has been encoded for
	 * sending.
	 */
	private String image;
	private String mapTitle;
	private GeoAddressVO geoAddress;
	private GeoAddressVO ownAddress;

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
