/*
 * Model for the read screen that holds the single message it displays; isAsync reports true to the
 * base model code.
 */
package hu.obratix.modules.message.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.message.vo.MessageListItem;

public class ReadMessegeModel extends BaseModel {

	private static final long serialVersionUID = 4196863810004324104L;

	@Override public boolean isAsync() {return true;}

	private MessageListItem message;
	
	public MessageListItem getMessage() {
		return message;
	}
	
	public void setMessage(MessageListItem message) {
		this.message = message;
	}
}
