/*
 * Two message timestamp keys, each stored under its enum name prefixed with "msg.".
 */
package hu.obratix.modules.message.db;

import hu.obratix.android.sharedprefs.SharedPrefProps;

public enum MsgData implements SharedPrefProps {
	LAST_GCM_RECEIVED, LAST_MSG_READ;

	@Override
	public String propName() {
		return "msg." + name();
	}
}
