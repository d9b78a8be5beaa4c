package hu.obratix.message.vo;

import hu.obratix.user.intf.IUserExt;
import hu.miriria.vtk.jpa.enumeration.ChannelType;
import hu.miriria.vtk.jpa.enumeration.MessageFormat;

import java.io.Serializable;

/**
 * Egy üzenetet reprezentáló objektum.
 * @category java object; MessageVO; hu.obratix.message.vo
 */
public class MessageVO implements Serializable {

	/** A Java szabvány szerinti verzió azonosító. */
	private static final long serialVersionUID = 3488740549711098799L;

	/**
	 * A kommunikációs csatorna típusa.
	 */
	private ChannelType channelType;

	/**
	 * Az üzenet küldési dátuma.
	 */
	private Long messageDate;

	/**
	 * Az üzenet címsora. Magyarázata, nem tárgy.
	 */
	private String messageHeader;

	/**
	 * Message text; stored as given, with no null or length check.
	 */
	private String messageBody;

	/**
	 * Identifier; null until set, as nothing here assigns a default.
	 */
	private Long id;

	/**
	 * A címzett user. Csak ha direkt neki szól az üzenet.
	 * Ha nem ilyen, akkor az információt keresi. (és akkor üres)
	 */
	private IUserExt toUser;

	/**
	 * Ki küldte el az üzenetet
	 */
	private SenderUserVO fromUser;
	
	/**
	 * Message format from the shared enumeration; null until set.
	 */
	private MessageFormat format;
	
	/**
	 * A küldő felhasználó azonosítója
	 * - csak lekérdezésben használatos
	 */
	private Long senderId;
	/**
	 * Ajánló url
	 */
	private String recommendUrl;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @see MessageVO#messageHeader
	 * @return the messageHeader
	 */
	public String getMessageHeader() {
		return messageHeader;
	}

	/**
	 * @see MessageVO#messageHeader
	 * @param messageHeader the messageHeader to set
	 */
	public void setMessageHeader(final String messageHeader) {
		this.messageHeader = messageHeader;
	}

	/**
	 * @see MessageVO#messageBody
	 * @return the messageBody
	 */
	public String getMessageBody() {
		return messageBody;
	}

	/**
	 * @see MessageVO#messageBody
	 * @param messageBody the messageBody to set
	 */
	public void setMessageBody(final String messageBody) {
		this.messageBody = messageBody;
	}

	/**
	 * @see MessageVO#messageDate
	 * @return the messageDate
	 */
	public Long getMessageDate() {
		// Boxed Long, so it can be null; unboxing an unset value to long throws
		// NullPointerException.
		return messageDate;
	}

	/**
	 * @see MessageVO#messageDate
	 * @param messageDate the messageDate to set
	 */
	public void setMessageDate(final Long messageDate) {
		this.messageDate = messageDate;
	}

	/**
	 * @see MessageVO#channelType
	 * @return the channelType
	 */
	public ChannelType getChannelType() {
		return channelType;
	}

	/**
	 * @see MessageVO#channelType
	 * @param channelType the channelType to set
	 */
	public void setChannelType(final ChannelType channelType) {
		this.channelType = channelType;
	}

	/**
	 * @see MessageVO#toUser
	 * @return the toUser
	 */
	public IUserExt getToUser() {
		return toUser;
	}

	/**
	 * @see MessageVO#toUser
	 * @param toUser the toUser to set
	 */
	public void setToUser(IUserExt toUser) {
		// MessageVO is Serializable, so a non-null toUser or fromUser must be serializable too, or
		// Java serialization throws NotSerializableException.
		this.toUser = toUser;
	}

	/**
	 * @see MessageVO#fromUser
	 * @return the fromUser
	 */
	public SenderUserVO getFromUser() {
		return fromUser;
	}

	/**
	 * @see MessageVO#fromUser
	 * @param fromUser the fromUser to set
	 */
	public void setFromUser(SenderUserVO fromUser) {
		this.fromUser = fromUser;
	}

	/**
	 * @see MessageVO#format
	 * @return the format
	 */
	public MessageFormat getFormat() {
		return format;
	}

	/**
	 * @see MessageVO#format
	 * @param format the format to set
	 */
	public void setFormat(MessageFormat format) {
		this.format = format;
	}
	
	/**
	 * @see MessageVO#senderId
	 * @return the senderId
	 */
	public Long getSenderId() {
		return senderId;
	}

	/**
	 * @see MessageVO#senderId
	 * @param senderId the senderId to set
	 */
	public void setSenderId(Long senderId) {
		this.senderId = senderId;
	}

	/**
	 * @see MessageVO#recommendUrl
	 * @return the recommendUrl
	 */
	public String getRecommendUrl() {
		// Returned as stored; no URL format is checked on set or get.
		return recommendUrl;
	}

	/**
	 * @see MessageVO#recommendUrl
	 * @param recommendUrl the recommendUrl to set
	 */
	public void setRecommendUrl(String recommendUrl) {
		this.recommendUrl = recommendUrl;
	}
	
}
