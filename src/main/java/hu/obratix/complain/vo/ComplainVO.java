package hu.obratix.complain.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A complaint with its place and comments; category is the complaint type code.
 */
public class ComplainVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String category;
	private String address;
	private Double latitude;
	private Double longitude;
	private List<ComplainCommentVO> comments;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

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

	public List<ComplainCommentVO> getComments() {
		return comments;
	}

	public void setComments(List<ComplainCommentVO> comments) {
		this.comments = comments;
	}
}
