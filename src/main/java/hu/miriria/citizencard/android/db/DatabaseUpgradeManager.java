/*
 * Performs a one-off move of saved user addresses on a background AsyncTask. If the old database
 * file can be opened, every UserAddress row is deleted from it and created in the user database,
 * and the old file is then deleted. Next, each UserAddress in the user database is deleted and
 * turned into an InstitutionUserPref marked FAVORITE, unless a preference already exists for that
 * institution. A SQLException at any step is printed and the rest of the work is abandoned.
 */
package hu.miriria.citizencard.android.db;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.inject.Inject;
import com.j256.ormlite.dao.Dao;

import hu.obratix.base.enumeration.ItemVisibility;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.localdb.LocalDbSequenceGenerator;
import hu.obratix.modules.institution.db.InstitutionUserPref;
import hu.obratix.modules.institution.db.UserAddress;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Adatbázis upgradeket kezelő objektum
 */

@Deprecated
public class DatabaseUpgradeManager {

	@Inject
	protected ILocalDb localDb;

	public static void upgradeDbIfNeeded(final Context context) {

			// AsyncTask keeps the database work off the calling thread; execute returns at once,
			// and the caller is not told when the work ends.
			AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... params) {
					try {
						// 1. az eredeti database tartalmat atemeljuk a uj user
						// databaseba tartalmaval egyutt
						// 1/a.) Eloszor athozzuk a regi db-bol

						DatabaseHelper src = new DatabaseHelper(context);
						// Constructing DatabaseHelper does not open the file; isDatabaseExist
						// tries a read-only open to decide whether there is anything to move.
						boolean databaseExist = src.isDatabaseExist();

						Log.i("DatabaseUpgradeManager", "1/a) src database exists " + databaseExist);

						if (databaseExist) {

							// 1/b.) ha van regi db, athurjuk az adatokat
							UserDatabaseHelper dst = UserDatabaseHelper.getHelper(context);

							// copy user addresses
							Dao<UserAddress, Long> dao = src.getUserAddressDao();
							List<UserAddress> queryForAll = dao.queryForAll();

							Dao<UserAddress, Long> userAddressDao = dst.getUserAddressDao();

							for (UserAddress userAddress : queryForAll) {
								// Moves each row: it is deleted from the old table, then the same
								// object is inserted into the user database.
								dao.delete(userAddress);
								int copy = userAddressDao.create(userAddress);

								System.out.println("copy " + copy);

							}
							dst.close();

							// 1./c) torli a db-t
							boolean databaseDeleted = src.deleteDB();
							Log.i("DatabaseUpgradeManager", "1/c) src database delete " + databaseDeleted);

						}
						// The old helper is closed whether or not a source database existed.
						src.close();


						UserDatabaseHelper dst = UserDatabaseHelper.getHelper(context);
						Dao<UserAddress, Long> userAddressDao = dst.getUserAddressDao();
						List<UserAddress> queryForAll = userAddressDao.queryForAll();
						Dao<InstitutionUserPref, Long> institutionUserPrefDao = dst.getInstitutionUserPrefDao();

						for (UserAddress userAddress : queryForAll) {
							// Every address is removed from the user database, whether or not a
							// preference is created for it.
							userAddressDao.delete(userAddress);

							// Looks for existing preferences whose institution column equals the
							// address's institution id; an empty result is the only case that
							// creates one, so at most one preference is added per institution.
							List<InstitutionUserPref> queryForEq = institutionUserPrefDao.queryForEq("institution", userAddress.getInstitutionId());
							if (queryForEq.size() <= 0) {
								InstitutionUserPref newInstitutionUserPref = new InstitutionUserPref();
								newInstitutionUserPref.setInstitution(userAddress.getInstitutionId());
								newInstitutionUserPref.setLastModTime(new Date());
								newInstitutionUserPref.setVisibility(ItemVisibility.FAVORITE);
								// The id comes from LocalDbSequenceGenerator instead of being
								// generated by the database.
								newInstitutionUserPref.setId(LocalDbSequenceGenerator.getNextLongValue(context));
								int copy = institutionUserPrefDao.create(newInstitutionUserPref);

								System.out.println("copy UserAddress to InstitutionUserPref" + copy);
							}

						}
						dst.close();

					} catch (SQLException e) {
						// After an exception the remaining rows are skipped and the close calls
						// after that point are not reached.
						e.printStackTrace();
					}

					return null;
				}
			};
			task.execute("");


	}

}
