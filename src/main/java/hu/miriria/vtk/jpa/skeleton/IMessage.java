/*
 * Declares a message with a header, a body, a MessageFormat, an expiry date, a message date, a
 * priority, and a sender id and type.
 */
package hu.miriria.vtk.jpa.skeleton;

import hu.obratix.core.intf.IsomBean;
import hu.obratix.message.enumeration.MessagePriority;
import hu.obratix.message.enumeration.MessageSenderType;
import hu.miriria.vtk.jpa.enumeration.MessageFormat;

import java.io.Serializable;
import java.util.Date;

public interface IMessage extends Serializable, IsomBean<Long> {
	
	public MessageFormat getFormat();

	public Date getExpired();

	public String getMessageBody();

	public String getMessageHeader();

	public void setFormat(MessageFormat format);

	public void setExpired(Date expired);

	public void setMessageBody(String messageBody);

	public void setMessageHeader(String messageHeader);
	
	/**
	 * Priority, sender id and sender type have getters but no setters here, so they can only be
	 * assigned through the implementing class.
	 */
	public MessagePriority getPriority();
	
	public Long getSenderId();
	
	public MessageSenderType getSenderType();
	
	/**
	 * The message date is separate from the expiry date, and each has its own setter.
	 */
	public Date getMessageDate();
	
	public void setMessageDate(Date date);
	
}
