package hu.obratix.complain.vo;

import java.io.Serializable;

/**
 * A new complaint with its first comment; imageBase64 holds the attached JPEG as the hex digits
 * ByteArraySerializer writes, despite its name.
 */
public class ComplainAddVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String category;
	private String address;
	private Double latitude;
	private Double longitude;
	private String notifierEmail;
	private String firstComment;
	private String imageBase64;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getNotifierEmail() {
		return notifierEmail;
	}

	public void setNotifierEmail(String notifierEmail) {
		this.notifierEmail = notifierEmail;
	}

	public String getFirstComment() {
		return firstComment;
	}

	public void setFirstComment(String firstComment) {
		this.firstComment = firstComment;
	}

	public String getImageBase64() {
		return imageBase64;
	}

	public void setImageBase64(String imageBase64) {
		this.imageBase64 = imageBase64;
	}
}
