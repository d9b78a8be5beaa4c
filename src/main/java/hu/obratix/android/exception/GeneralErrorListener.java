/*
 * Callback that is told about an error with its context, sender and message.
 */
package hu.obratix.android.exception;

import android.content.Context;

import java.io.Serializable;

public interface GeneralErrorListener {
	public void onError(Context context, Serializable sender, String message);
}
