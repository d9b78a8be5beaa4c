/*
 * Turns an error into a user-facing dialog request. GeneralError values become error dialogs and
 * anything else becomes warnings. The message text is a string resource looked up by a name built
 * from the error. The result goes out as an EVENT_USER_DIALOG broadcast carrying the dialog type
 * and message.
 */
package hu.obratix.error;

import android.content.Context;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.exception.GeneralErrorListener;
import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;

import java.io.Serializable;

public class ObratixUserErrorHandler implements GeneralErrorListener {

	@Override
	public void onError(Context context, Serializable error, String title) {
		try {
			String messageId;
			String alertType;
			if (error instanceof hu.obratix.android.exception.GeneralError) {
				// The resource name is built from the error's text, e.g. "GeneralError." followed
				// by the constant name; other errors use "ServerError_" plus their value.
				messageId = "GeneralError." + error.toString();
				alertType = "DIALOG_TYPE_ERROR";
			} else {
				messageId = "ServerError_" + error.toString();
				alertType = "DIALOG_TYPE_WARNING";
			}
			System.out.println(messageId);
			// Offline mode sends a dedicated alert type with a null message, so no resource is
			// looked up.
			if (error.equals(GeneralError.OFFLINE_MODE)) {
				BroadcastHelper.sendBroadcast(context, new BroadcastEvent("EVENT_USER_DIALOG",new String[] { "DIALOG_TYPE_OFFLINE_ALERT", null }));
			} else {
				// getIdentifier returns 0 when no resource matches, and getString(0) then throws;
				// the catch below falls back to an error dialog showing the raw error text.
				int resId = context.getResources().getIdentifier(messageId, "string", context.getPackageName());
				String message = context.getString(resId);
				BroadcastHelper.sendBroadcast(context, new BroadcastEvent("EVENT_USER_DIALOG",new String[] { alertType, message }));
			}
		} catch (Exception e) {
			BroadcastHelper.sendBroadcast(context, new BroadcastEvent("EVENT_USER_DIALOG", new String[] { "DIALOG_TYPE_ERROR", error.toString() }));
		}
	}

}
