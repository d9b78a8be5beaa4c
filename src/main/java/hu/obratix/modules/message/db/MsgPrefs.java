/*
 * Reads and records the two message timestamps through the inherited ClientData long accessors,
 * with -1 as the read default, and both setters store the current time in epoch milliseconds.
 */
package hu.obratix.modules.message.db;

import android.content.Context;

import hu.obratix.android.sharedprefs.ClientData;

public class MsgPrefs extends ClientData<MsgData> {

	public Long getLastGcmTime(Context context) {
		return getLong(context, MsgData.LAST_GCM_RECEIVED, -1L);
	}

	public Long getLastMsgReadTime(Context context) {
		return getLong(context, MsgData.LAST_MSG_READ, -1L);
	}

	public void setLastMsgReadTime(Context context) {
		setLong(context, MsgData.LAST_MSG_READ, System.currentTimeMillis());
	}

	public void setLastGcmTime(Context context) {
		setLong(context, MsgData.LAST_GCM_RECEIVED, System.currentTimeMillis());
	}
}
