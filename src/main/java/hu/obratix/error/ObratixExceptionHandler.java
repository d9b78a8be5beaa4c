/*
 * Logs exceptions to an appended "errorlog" file and shows blocking error dialogs. The two handle
 * methods print the stack trace to the console, open the log through open, which writes a
 * timestamp line, add their own context, then close the writer. Both are static synchronized, so
 * concurrent callers write their entries one after another. showErrorDialog is separate and only
 * builds and shows an AlertDialog whose OK button runs an optional callback.
 */
package hu.obratix.error;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ObratixExceptionHandler {
	/**
	 * SimpleDateFormat keeps mutable state; it is used only in open, which is called only from the
	 * two synchronized handle methods.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd. HH:mm:ss");

	public static synchronized void handle(Context context, Throwable e, Intent intent, ICallback cb) {
		try {
			e.printStackTrace();
			PrintWriter pw = open(context);
			if (intent != null) {
				pw.println("INTENT:");
				pw.println(intent);
			}
			pw.println("ERROR:");
			e.printStackTrace(pw);
			close(pw);
			// The callback runs only after the log entry is written; if open throws an
			// IOException, the callback is skipped and only the console trace remains.
			if ( cb != null)
			{
				cb.callback();
			}
					
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public static synchronized void handle(Context context, Exception e, Long parameter) {
		try {
			e.printStackTrace();
			PrintWriter pw = open(context);
			// String concatenation prints a null parameter as "PARAMETER:null".
			pw.println("PARAMETER:" + parameter);
			pw.println("ERROR:");
			e.printStackTrace(pw);
			close(pw);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	private static void close(PrintWriter w) {
		w.close();
	}

	private static PrintWriter open(Context context) throws IOException {
		// Falls back to internal app storage when external storage is unavailable and
		// getExternalFilesDir returns null.
		File fileDir = context.getExternalFilesDir(null);
		if (fileDir == null) {
			fileDir = context.getFilesDir();
		}
		String dir = fileDir.getAbsolutePath();

		File path = new File(dir);
		if (!path.exists()) {
			path.mkdirs();
		}
		File file = new File(dir, "errorlog");
		// The second argument opens the file in append mode, so entries accumulate instead of
		// overwriting earlier ones.
		FileWriter out = new FileWriter(file, true);
		PrintWriter pw = new PrintWriter(out);
		pw.println(sdf.format(new Date()));
		return pw;
	}

	public static void showErrorDialog(Context ctx, String msg, final ICallback cb) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(msg);
		// With cancelling turned off, back or outside taps do not close the dialog, so the OK
		// handler, and with it the callback, is the only way out.
		builder.setCancelable(false);
		builder.setTitle(R.string.dialog_title_error);
		builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				if (cb != null) { 
					cb.callback();}
			}
		});
		builder.setCancelable(false);
		AlertDialog alert = builder.create();
		alert.show();
	}
}
