package hu.obratix.message.vo;

import hu.obratix.core.intf.ListItem;

import java.io.Serializable;

/**
 * A message in the user's message list: name is its title, msgDate its epoch-ms send time.
 */
public class MessageListItem implements Serializable, ListItem {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Long msgDate;
	private String sender;
	private String text;
	private String recommendUrl;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getMsgDate() {
		return msgDate;
	}

	public void setMsgDate(Long msgDate) {
		this.msgDate = msgDate;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getRecommendUrl() {
		return recommendUrl;
	}

	public void setRecommendUrl(String recommendUrl) {
		this.recommendUrl = recommendUrl;
	}
}
