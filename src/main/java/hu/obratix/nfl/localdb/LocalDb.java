/*
 * Hands out DAOs from two lazily created helpers. Entities that implement IUserSpecificData go to
 * the NFLDatabaseHelper database and every other entity goes to the asset database. Each helper is
 * taken once per LocalDb instance through its static getHelper and handed back in releaseHelper.
 */
package hu.obratix.nfl.localdb;

import android.content.Context;
import android.util.Log;

import com.google.inject.Inject;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import hu.obratix.localdb.ObratixLocalDb;
import hu.obratix.modules.institution.db.IUserSpecificData;

public class LocalDb extends ObratixLocalDb {

	private static final String TAG = "LocalDb";
	private NFLDatabaseHelper nflDatabaseHelper;
	private AssetDatabaseHelper assetDatabaseHelper;

	@Inject
	protected Context context;

	public NFLDatabaseHelper getNflDatabaseHelper() {
		if (nflDatabaseHelper == null) {
			Log.i(TAG, "create helper " + context);
			// NFLDatabaseHelper.getHelper counts every call, so this takes one reference that the
			// close in releaseHelper gives back.
			nflDatabaseHelper = NFLDatabaseHelper.getHelper(context);
		}
		return nflDatabaseHelper;
	}

	public AssetDatabaseHelper getAssetDatabaseHelper() {
		if (assetDatabaseHelper == null) {
			Log.i(TAG, "create helper " + context);
			assetDatabaseHelper = AssetDatabaseHelper.getHelper(context);
		}
		return assetDatabaseHelper;
	}

	/**
	 * The asset database's helper, into which the library sync bulk-inserts institutions and map
	 * layers.
	 */
	@Override
	public AssetDatabaseHelper getDatabaseHelper() {
		return getAssetDatabaseHelper();
	}

	@Override
	public void releaseHelper() {
		super.releaseHelper();
		if (nflDatabaseHelper != null) {
			Log.i(TAG, "release user helper " + context);
			nflDatabaseHelper.close();
			// Cleared so that the next getter call fetches, and counts, a fresh reference.
			nflDatabaseHelper = null;
		}
		if (assetDatabaseHelper != null) {
			assetDatabaseHelper.close();
			assetDatabaseHelper = null;
		}
	}

	@Override
	public <T> Dao<T, Long> getDaoImpl(final Class<T> entityClass) {

		// The database is picked on each call from the entity class alone; the caller never
		// chooses it.
		return getDaoImpl(
				entityClass,

				IUserSpecificData.class.isAssignableFrom(entityClass)
						? getNflDatabaseHelper()
						: getAssetDatabaseHelper()
		);
	}
	
	@Override
	public ConnectionSource getDatabaseConnectionSource() {
		// The connection source also comes from the asset database, matching getDatabaseHelper.
		return getAssetDatabaseHelper().getConnectionSource();
	}

}
