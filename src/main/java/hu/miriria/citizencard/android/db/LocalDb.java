/*
 * Routes DAO lookups between two databases: classes implementing IUserSpecificData use a lazily
 * created UserDatabaseHelper, and all other classes use the inherited helper. releaseHelper
 * releases both, and the next user-data lookup then creates a new user helper.
 */
package hu.miriria.citizencard.android.db;

import android.content.Context;
import android.util.Log;

import com.google.inject.Inject;
import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ObratixLocalDb;
import hu.obratix.modules.institution.db.IUserSpecificData;

public class LocalDb extends ObratixLocalDb {

	private static final String TAG = "LocalDb";

	/** Context. */
	@Inject
	protected Context context;

	private UserDatabaseHelper userDatabaseHelper;

	/**
	 * UserDatabaseHelper lekérése.
	 */
	public UserDatabaseHelper getUserDatabaseHelper() {
		// Created on first use and kept until releaseHelper clears it.
		if (userDatabaseHelper == null) {
			Log.i(TAG, "create helper " + context);
			userDatabaseHelper = UserDatabaseHelper.getHelper(context);
		}
		return userDatabaseHelper;
	}

	@Override
	public void releaseHelper() {
		super.releaseHelper();

		if (userDatabaseHelper != null) {
			Log.i(TAG, "release user helper " + context);
			userDatabaseHelper.close();
			userDatabaseHelper = null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> Dao<T, Long> getDaoImpl(Class<T> clazz) {

		// isAssignableFrom matches any class that implements IUserSpecificData, directly or
		// through a superclass.
		if (IUserSpecificData.class.isAssignableFrom(clazz)) {
            return getDaoImpl(clazz, getUserDatabaseHelper());
        }

		return getDaoImpl(clazz, getDatabaseHelper());
	}

}
