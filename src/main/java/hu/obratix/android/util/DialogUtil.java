package hu.obratix.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;

/**
 * The app's standard dialogs. At most one waiting dialog is open at a time; the waiting dialog and
 * the last message dialog are kept so that they can be closed from anywhere. Dialogs need an
 * Activity: for any other context (a service, the application) nothing is shown.
 */
public class DialogUtil {

	private static Dialog waitingDialog;

	private static Dialog messageDialog;

	/**
	 * Shows the "operation in progress" waiting dialog.
	 */
	public static void showWaitingForOperation(Context context) {
		showWaitingForOperation(context, context.getString(R.string.msg_waiting_for_operation));
	}

	/**
	 * Shows a waiting dialog with the given message, replacing an open one.
	 */
	public static void showWaitingForOperation(Context context, String message) {
		if (!canShow(context)) {
			return;
		}
		hideWaitingForOperation();
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
		waitingDialog = dialog;
	}

	/**
	 * Shows the "loading" waiting dialog.
	 */
	public static void showWaitingForAppLoading(Context context) {
		showWaitingForOperation(context, context.getString(R.string.msg_waiting_for_load));
	}

	public static void hideWaitingForOperation() {
		dismiss(waitingDialog);
		waitingDialog = null;
	}

	/**
	 * Closes the waiting dialog and the last message dialog if they are open.
	 */
	public static void dismissIfOpen() {
		hideWaitingForOperation();
		dismiss(messageDialog);
		messageDialog = null;
	}

	public static void showNotification(Context context, int msgId) {
		showNotification(context, context.getString(msgId));
	}

	/**
	 * An information message with an OK button.
	 */
	public static void showNotification(Context context, String msg) {
		showMessage(context, R.string.dialog_title_info, msg);
	}

	public static void showNotificationOnError(Context context, int msgId) {
		showNotificationOnError(context, context.getString(msgId));
	}

	/**
	 * An error message with an OK button.
	 */
	public static void showNotificationOnError(Context context, String msg) {
		showMessage(context, R.string.dialog_title_error, msg);
	}

	/**
	 * Asks a yes/cancel question; cb runs on yes only.
	 */
	public static void showDecision(Context context, int msgId, ICallback cb) {
		showConfirmWarningNotification(context, -1, msgId, R.string.btn_yes, R.string.btn_cancel, cb, null);
	}

	public static void showConfirmWarningNotification(Context context, int titleId, int msgId, int okBtnId, int cancelBtnId,
			ICallback okCallback) {
		showConfirmWarningNotification(context, titleId, msgId, okBtnId, cancelBtnId, okCallback, null);
	}

	/**
	 * A message that needs a choice: okCallback runs on the ok button, cancelCallback (may be
	 * null) on the cancel button. A titleId or cancelBtnId of -1 leaves out the title or the
	 * cancel button. Back does not close it.
	 */
	public static void showConfirmWarningNotification(Context context, int titleId, int msgId, int okBtnId, int cancelBtnId,
			final ICallback okCallback, final ICallback cancelCallback) {
		if (!canShow(context)) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (titleId != -1) {
			builder.setTitle(titleId);
		}
		builder.setMessage(msgId);
		builder.setCancelable(false);
		builder.setPositiveButton(okBtnId, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (okCallback != null) {
					okCallback.callback();
				}
			}
		});
		if (cancelBtnId != -1) {
			builder.setNegativeButton(cancelBtnId, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if (cancelCallback != null) {
						cancelCallback.callback();
					}
				}
			});
		}
		messageDialog = builder.show();
	}

	private static void showMessage(Context context, int titleId, String msg) {
		if (!canShow(context)) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleId);
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.btn_ok, null);
		messageDialog = builder.show();
	}

	private static boolean canShow(Context context) {
		return context instanceof Activity && !((Activity) context).isFinishing();
	}

	/**
	 * A dialog whose activity is already gone is no longer attached to the window manager; it
	 * is then left as it is.
	 */
	private static void dismiss(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

}
