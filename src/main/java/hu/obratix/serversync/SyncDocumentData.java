/*
 * Runs one step of an async chain: it asks the document service to download missing documents for
 * the device's screen density, then calls the chain callback. doWork stores the context in a field
 * before starting the request, because startDownloadDocuments reads it from there. The callback is
 * called on a result and on an error alike, so a chain continues whatever the download outcome.
 */
package hu.obratix.serversync;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.ICallback;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.modules.document.rest.DocumentServiceOperations;

import java.util.List;

/**
 * SyncDocumentData
 *
 * intézményekhez tartozó dokumentumok letöltése
 *
 * @deprecated
 */
@Deprecated
public class SyncDocumentData implements AsyncChainItem {
	/**
	 * Tag
	 */
	private static final String TAG = "SyncDocumentData";

	/**
	 * Context
	 */
	private Context context;

	/**
	 * @param context
	 * @param callback
	 */
	public void doWork(Context context, ICallback callback) {
		this.context = context;
		startDownloadDocuments(callback);


	}

	/**
	 * Start download documents
	 */
	private synchronized void startDownloadDocuments(final ICallback callback) {
		Log.i(TAG, "Start download documents...");

		DocumentServiceOperations operation = new DocumentServiceOperations(context);

		// device szerinti dokumentumokat szeretnénk query-zni
		DisplayMetrics metrics = context.getResources()
				.getDisplayMetrics();
		// The Android display density factor is 1.0 on a baseline 160 dpi screen, so a 320 dpi
		// device sends 2.0 as the query parameter.
		float density = metrics.density;
		/////////////////////////////////////////////////////////////////////////////////
		//	START operation
		operation.downloadMissingDocuments((double)density, new DefaultCallback<List<InstitutionVO>>() {
			@Override
			public void receiveResult(Bundle paramBundle,
			                          List<InstitutionVO> resp) {
				// The returned list is not used here; only the chain callback is triggered.
				callback.callback();
			}

			@Override
			public boolean handleError(GeneralError error, String message) {
				callback.callback();
				return true;
			}

		});
		////////////////////////////////////////////////////////////////////////////////
	}

}
