package hu.obratix.poll.vo;

import java.io.Serializable;

/**
 * One option of a poll: count is its number of votes, isChoosed whether the caller chose it.
 */
public class PollOptionVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String text;
	private String description;
	private String url;
	private Long image;
	private Long count;
	private Boolean isChoosed;
	private String smsPhoneNumber;
	private String smsText;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Long getImage() {
		return image;
	}

	public void setImage(Long image) {
		this.image = image;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public Boolean getIsChoosed() {
		return isChoosed;
	}

	public void setIsChoosed(Boolean isChoosed) {
		this.isChoosed = isChoosed;
	}

	public String getSmsPhoneNumber() {
		return smsPhoneNumber;
	}

	public void setSmsPhoneNumber(String smsPhoneNumber) {
		this.smsPhoneNumber = smsPhoneNumber;
	}

	public String getSmsText() {
		return smsText;
	}

	public void setSmsText(String smsText) {
		this.smsText = smsText;
	}
}
