/*
 * Runs a two-stage refresh of institution data and then map layers. startSyncDB reads two
 * "database inited" flags from preferences: if the institution data was never initialised it
 * requests all institutions for the configured area, otherwise only those changed since the stored
 * last sync time. Both the success and error callbacks of that request then start the map layer
 * stage, which is a full download or a changed-since request depending on the map layer flag. The
 * map layer stage is guarded by an in-progress flag kept in MapLayerDbCachePrefs: startSync sets
 * it, and the error handlers call syncFinished with false and -1L.
 */
package hu.miriria.citizencard.android.db;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.institution.rest.InstitutionServiceOperations;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;
import hu.obratix.modules.poi.rest.MapLayerServiceOperations;
import hu.obratix.poi.vo.MapLayerVO;
import hu.miriria.citizencard.R;

import java.util.List;

/**
 * Cityinfodb frissítések kezeléséért felelős formátum
 *
 */
@Singleton
@Deprecated
public class DatabaseCoordinator {

	@Inject
	private ILocalDb localDb;

	@Inject
	private Context context;

	private InstitutionPrefs prefs = new InstitutionPrefs();
	private MapLayerDbCachePrefs mapLayerPrefs = new MapLayerDbCachePrefs();
	private Long areaId;

	private InstitutionServiceOperations operation;
	private MapLayerServiceOperations mapLayerOperation;

	/**
	 * Captured once in startSyncDB and read later from the institution callbacks; it is not
	 * re-read from preferences when a callback fires.
	 */
	boolean mapLayerDbInited;

	public void startSyncDB() {

		// Picks full download versus delta sync for institutions; a missing or false flag means a
		// full download.
		boolean dbInited = prefs.isDatabaseInited(context);
		mapLayerDbInited = mapLayerPrefs.isDatabaseInited(context);

		if (!dbInited) {
			startDownloadInstitutions();
		} else {
			startSyncInstitutions();
		}

	}

	private synchronized void startDownloadInstitutions() {
		Log.i("DatabaseCoordinator", "Start download Institutions...");
		// Long.parseLong throws NumberFormatException if the config_area_id string is not a plain
		// decimal long; the value scopes the institution request to one area.
		areaId = Long.parseLong(context.getResources().getString(R.string.config_area_id));

		operation = new InstitutionServiceOperations(context);
		operation.getAllInstitution(areaId, new DefaultCallback<List<InstitutionVO>>() {
			@Override
			public void receiveResult(Bundle requestExtra, List<InstitutionVO> resp) {
				// The map layer stage starts whether the institution request succeeds or fails, so
				// a failed institution download does not hold back the map layers.
				if (!mapLayerDbInited) {
					startDownloadMapLayers();
				} else {
					startSyncMapLayers();
				}
			}

			@Override
			public boolean handleError(GeneralError error, String action) {
				if (!mapLayerDbInited) {
					startDownloadMapLayers();
				} else {
					startSyncMapLayers();
				}
				return true;
			}
		});
	}

	private synchronized void startDownloadMapLayers() {
		Log.i("DatabaseCoordinator", "Start download MapLayers...");

		// If another map layer sync is already marked in progress, this method starts no request
		// and changes nothing.
		boolean in = mapLayerPrefs.isSyncInProgress(context);

		if (!in) {

			mapLayerPrefs.startSync(context);

			mapLayerOperation = new MapLayerServiceOperations(context);
			mapLayerOperation.getAllMapLayer(new DefaultCallback<List<MapLayerVO>>() {
				@Override
				public void receiveResult(Bundle requestExtra, List<MapLayerVO> resp) {
				}

				@Override
				public boolean handleError(GeneralError error, String action) {
					// Marks the sync as finished with false and -1L, which ends the in-progress
					// state set by startSync above.
					mapLayerPrefs.syncFinished(context, false, -1L);
					return true;
				}
			});
		}
		
	}

	private synchronized void startSyncInstitutions() {
		Log.i("DatabaseCoordinator", "Start sync Institutions...");
		// The stored last sync time is the lower bound of the changed-institutions query.
		long time = prefs.getLastSyncTime(context);

		areaId = Long.parseLong(context.getResources().getString(R.string.config_area_id));

		operation = new InstitutionServiceOperations(context);
		operation.getChangedInstitutions(areaId, time, new DefaultCallback<List<InstitutionVO>>() {
			@Override
			public void receiveResult(Bundle requestExtra, List<InstitutionVO> resp) {
				if (!mapLayerDbInited) {
					startDownloadMapLayers();
				} else {
					startSyncMapLayers();
				}
			}

			@Override
			public boolean handleError(GeneralError error, String action) {
				if (!mapLayerDbInited) {
					startDownloadMapLayers();
				} else {
					startSyncMapLayers();
				}
				return true;
			}
		});

	}

	private synchronized void startSyncMapLayers() {
		Log.i("DatabaseCoordinator", "Start sync MapLayers...");
		// Read before the in-progress check and passed to getChangedMapLayers as the lower bound
		// of the delta query.
		Long time = mapLayerPrefs.getLastSyncTime(context);

		boolean in = mapLayerPrefs.isSyncInProgress(context);

		if (!in) {

			mapLayerPrefs.startSync(context);

			areaId = Long.parseLong(context.getResources().getString(R.string.config_area_id));

			mapLayerOperation = new MapLayerServiceOperations(context);
			mapLayerOperation.getChangedMapLayers(time, new DefaultCallback<List<MapLayerVO>>() {
				@Override
				public void receiveResult(Bundle requestExtra, List<MapLayerVO> resp) {
				}

				@Override
				public boolean handleError(GeneralError error, String action) {
					mapLayerPrefs.syncFinished(context, false, -1L);
					return true;
				}
			});
		} else {
			// Unlike startDownloadMapLayers, which does nothing when a sync is already in
			// progress, this path starts no request but reports the running sync as finished with
			// false and -1L.
			mapLayerPrefs.syncFinished(context, false, -1L);
		}
	}

}
