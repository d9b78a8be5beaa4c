package hu.obratix.android.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.service.RestService;

/**
 * Receives the answer of a RestService call on the main thread and closes the waiting dialog.
 * RestService sends code 1 with the result under "CB_DATA", code 2 with a user error code, and 0
 * with a communication error (a GeneralError name); each goes to the matching method, with the
 * action that was called. The error methods return whether they handled the error; these defaults
 * leave it to the caller.
 *
 * @param <R> Type of the result.
 */
public abstract class DefaultCallback<R> extends ResultReceiver {

	public DefaultCallback() {
		super(new Handler(Looper.getMainLooper()));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		DialogUtil.hideWaitingForOperation();
		String action = resultData.getString(RestService.RestAttrib.ACTION.name());
		if (resultCode == 1) {
			receiveResult(resultData, (R) resultData.getSerializable("CB_DATA"));
		} else if (resultCode == 2) {
			handleUserError(resultData.getString(RestService.RestAttrib.USER_ERROR.name()), action);
		} else {
			handleError(GeneralError.valueOf(resultData.getString(RestService.RestAttrib.COMMUNICATION_EXCEPTION.name())), action);
		}
	}

	public abstract void receiveResult(Bundle resultData, R resp);

	public boolean handleUserError(String userError, String action) {
		return false;
	}

	public boolean handleError(GeneralError error, String action) {
		return false;
	}

}
