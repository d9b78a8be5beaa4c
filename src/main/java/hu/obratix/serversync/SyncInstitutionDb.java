/*
 * Performs one async chain step that keeps the local institution database up to date. doWork
 * stores the context and reads the database-initialized flag from InstitutionPrefs. When the flag
 * is not set, startDownloadInstitutions requests every institution of the configured area;
 * otherwise startSyncInstitutions requests only the changes since the last sync time stored in the
 * prefs. Both paths call the chain callback on a result and on an error alike, so the chain moves
 * on in either case.
 */
package hu.obratix.serversync;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.institution.rest.InstitutionServiceOperations;

import java.util.List;

/**
 * SyncInstitutionDB
 *
 * Intézmény DB háttérszinkronizáció.
 *
 * @deprecated
 */
@Deprecated
public class SyncInstitutionDb implements AsyncChainItem {
	/**
	 * Tag
	 */
	private static final String TAG = "SyncInstitutionDb";

	/**
	 * Context
	 */
	private Context context;

	/**
	 * A manager, aki megmondja, hogy inicializálva van-e az adatbázis.
	 */
	private InstitutionPrefs prefs = new InstitutionPrefs();

	/**
	 * @param cxt
	 * @param callback
	 */
	public void doWork(Context cxt, ICallback callback) {

		// The context must be stored first, since both start methods read it from this field
		// rather than from a parameter.
		this.context = cxt;

		boolean dbInited = this.prefs.isDatabaseInited(context);

		if (!dbInited) {

			// DB ISNT INITED YET...

			startDownloadInstitutions(callback);

		} else {

			startSyncInstitutions(callback);

		}
	}

	/**
	 * Start download institutions
	 */
	private synchronized void startDownloadInstitutions(final ICallback callback) {
		Log.i(TAG, "Start download Institutions...");

		// The config_area_id string resource is parsed to a Long; a non-numeric value throws
		// NumberFormatException before any request is made, and the chain callback is then not
		// called.
		Long areaId = Long
				.parseLong(this.context.getResources().getString(R.string.config_area_id));

		InstitutionServiceOperations operation = new InstitutionServiceOperations(context);

		/////////////////////////////////////////////////////////////////////////////////
		//	START operation
		operation.getAllInstitution(areaId, new DefaultCallback<List<InstitutionVO>>() {
			@Override
			public void receiveResult(Bundle paramBundle,
			                          List<InstitutionVO> resp) {
				// The received list is ignored here; only the chain callback is triggered.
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

	/**
	 * Start sync Institutions
	 *
	 * @param callback
	 */
	private synchronized void startSyncInstitutions(final ICallback callback) {

		Log.i(TAG, "Start sync Institutions...");

		Long areaId = Long
				.parseLong(this.context.getResources().getString(R.string.config_area_id));

		InstitutionServiceOperations operation = new InstitutionServiceOperations(context);

		// az utolsó szinkronizáció idejét a prefs-ből vesszük


		long time = prefs.getLastSyncTime(context);


		/////////////////////////////////////////////////////////////////////////////////
		//	START operation
		operation.getChangedInstitutions(areaId, time, new DefaultCallback<List<InstitutionVO>>() {
			@Override
			public void receiveResult(Bundle paramBundle,
			                          List<InstitutionVO> resp) {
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
