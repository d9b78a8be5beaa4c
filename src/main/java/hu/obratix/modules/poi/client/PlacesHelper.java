/*
 * Marks an institution as a saved address or clears that mark, storing the choice as an
 * InstitutionUserPref row in the local database. Both methods first ask the user to confirm
 * through the hosting screen. Only on confirmation do they insert or update the row by institution
 * id, show a toast, start a user-data sync and then run the caller's callback. The context passed
 * in must be both an IBaseView and an Activity, as the casts show.
 */
package hu.obratix.modules.poi.client;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;
import hu.obratix.base.enumeration.ItemVisibility;
import hu.obratix.error.ObratixExceptionHandler;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.localdb.LocalDbSequenceGenerator;
import hu.obratix.modules.institution.db.InstitutionUserPref;
import hu.obratix.serversync.SyncServiceOperations;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class PlacesHelper {
	/**
	 * The work runs inside the confirmation callback, so if the user declines nothing is written
	 * and the caller's callback never fires.
	 */
	public static void saveInstitutionAddress(final ILocalDb localDb, final Context context, final Long institutionId,
			final ICallback callback) {
		((IBaseView) context).showDecision(R.string.msg_save_address, new ICallback() {

			@Override
			public void callback() {
				try {
					Dao<InstitutionUserPref, Long> daoImpl = localDb.getDaoImpl(InstitutionUserPref.class);
					// Looks up rows whose institution column equals the id; if several match, only
					// the first is changed.
					List<InstitutionUserPref> relating = daoImpl.queryForEq("institution", institutionId);
					InstitutionUserPref newAddress = null;
					// reuse the stored preference if there is one, otherwise create it
					if (relating.size() > 0) {
						newAddress = relating.get(0);
					} else {
						newAddress = new InstitutionUserPref();
						newAddress.setInstitution(institutionId);
					}
					newAddress.setLastModTime(new Date());
					// FAVORITE visibility is what marks the address as saved;
					// removeInstitutionAddress writes NONE to the same kind of row instead.
					newAddress.setVisibility(ItemVisibility.FAVORITE);

					// A missing id means the row was built just above, so it takes an id from the
					// local sequence and is inserted; a row read from the table is updated in
					// place.
					if (newAddress.getId() == null) {
						newAddress.setId(LocalDbSequenceGenerator.getNextLongValue(context));
						localDb.getDaoImpl(InstitutionUserPref.class).create(newAddress);
					} else {
						daoImpl.update(newAddress);
					}
					Toast.makeText(context, R.string.save_address, Toast.LENGTH_LONG).show();

					SyncServiceOperations oper = new SyncServiceOperations(context);
					// only user data needs to be synced
					oper.sync("USER_DATA_ONLY",
							new DefaultCallback<List<Boolean>>() {

								@Override
								public void receiveResult(Bundle resultData, List<Boolean> resp) {
									// the sync response is ignored
								}

							});

					// Reached only when no SQLException was thrown; on failure the handler below
					// takes over and the callback is skipped.
					if (callback != null) {
						callback.callback();
					}

				} catch (SQLException e) {
					// Errors are reported along with the activity's own intent, which again
					// requires the context to be an Activity.
					ObratixExceptionHandler.handle(context, e, ((Activity) context).getIntent(), null);
				}

			}

		});

	}

	/**
	 * Clears the saved mark without deleting anything: the row gets NONE visibility, and if none
	 * existed, one is created with that visibility, so the cleared state is stored as a row.
	 */
	public static void removeInstitutionAddress(final ILocalDb localDb, final Context context, final Long institutionId,
			final ICallback callback) throws SQLException {
		((IBaseView) context).showDecision(R.string.msg_delete_address, new ICallback() {

			@Override
			public void callback() {
				try {
					Dao<InstitutionUserPref, Long> daoImpl = localDb.getDaoImpl(InstitutionUserPref.class);
					List<InstitutionUserPref> relating = daoImpl.queryForEq("institution", institutionId);
					InstitutionUserPref newAddress = null;
					// reuse the stored preference if there is one, otherwise create it
					if (relating.size() > 0) {
						newAddress = relating.get(0);
					} else {
						newAddress = new InstitutionUserPref();
						newAddress.setInstitution(institutionId);
					}
					newAddress.setLastModTime(new Date());
					newAddress.setVisibility(ItemVisibility.NONE);

					if (newAddress.getId() == null) {
						newAddress.setId(LocalDbSequenceGenerator.getNextLongValue(context));
						localDb.getDaoImpl(InstitutionUserPref.class).create(newAddress);
					} else {
						daoImpl.update(newAddress);
					}
					Toast.makeText(context, R.string.delete_address, Toast.LENGTH_LONG).show();

					SyncServiceOperations oper = new SyncServiceOperations(context);
					// only user data needs to be synced
					oper.sync("USER_DATA_ONLY",
							new DefaultCallback<List<Boolean>>() {

								@Override
								public void receiveResult(Bundle resultData, List<Boolean> resp) {
									// the sync response is ignored
								}

							});
					// As in saveInstitutionAddress, the callback fires only after the row was
					// written.
					if (callback != null) {
						callback.callback();
					}
				} catch (SQLException e) {
					ObratixExceptionHandler.handle(context, e, ((Activity) context).getIntent(), null);
				}
			}

		});

	}
}
