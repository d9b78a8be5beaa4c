package hu.obratix.complain.vo;

import java.io.Serializable;

/**
 * A new comment on the complaint whose id is complain; imageBase64 as in ComplainAddVO.
 */
public class ComplainCommentAddVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long complain;
	private String description;
	private String imageBase64;

	public Long getComplain() {
		return complain;
	}

	public void setComplain(Long complain) {
		this.complain = complain;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageBase64() {
		return imageBase64;
	}

	public void setImageBase64(String imageBase64) {
		this.imageBase64 = imageBase64;
	}
}
