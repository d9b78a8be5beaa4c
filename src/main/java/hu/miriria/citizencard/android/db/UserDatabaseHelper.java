/*
 * Creates and upgrades the per-user SQLite database through OrmLite and hands out one shared
 * helper with lazily built DAOs for the address, card, institution preference and news tables.
 * Callers get the instance from getHelper, which counts each use, and give it back with close,
 * which decrements that count. When the count reaches zero, the real connection is closed, the
 * cached DAOs are dropped and the singleton is reset. The next getHelper then builds a fresh
 * helper, so every getHelper call must be paired with exactly one close.
 */
package hu.miriria.citizencard.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import hu.obratix.modules.card.db.Card;
import hu.obratix.modules.institution.db.InstitutionUserPref;
import hu.obratix.modules.institution.db.UserAddress;
import hu.obratix.modules.news.db.RssNews;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class UserDatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "debrecenAppUserDb";
	/**
	 * Raising this value makes the next open call onUpgrade with the stored version, and the
	 * version checks in onUpgrade count up to this value.
	 */
	private static final int DATABASE_VERSION = 566;
	private static final String TAG = "UserDatabaseHelper";

	private static UserDatabaseHelper helper = null;
	private static final AtomicInteger usageCounter = new AtomicInteger(0);

	private static final HashMap<Integer, String[]> updateScripts = new HashMap<Integer, String[]>();

	private Dao<UserAddress, Long> userAddressDao = null;
	private Dao<Card, Long> cardDao = null;
	private Dao<InstitutionUserPref, Long> institutionUserPrefDao = null;
	private Dao<RssNews, Long> rssNewsDao = null;

	/**
	 * The database file is placed under the app's files directory rather than at a bare name, and
	 * the directory is created first if it is absent.
	 */
	private static File getDirectory(Context context) {
		File path = context.getFilesDir();
		if (!path.exists()) {
			path.mkdirs();
		}
		return path;
	}

	public UserDatabaseHelper(Context context) {
		super(context, getDirectory(context).getAbsolutePath() + File.separator
				+ DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		// Failures are printed and not rethrown, so a failed table creation leaves the database
		// without that table instead of aborting the open.
		try {
			TableUtils.createTableIfNotExists(connectionSource, RssNews.class);
			TableUtils.createTableIfNotExists(connectionSource, UserAddress.class);
			TableUtils.createTableIfNotExists(connectionSource, Card.class);
			TableUtils.createTableIfNotExists(connectionSource, InstitutionUserPref.class);

			Log.i(TAG, "Database initialzed");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Each step applies to every older version, so older databases run several steps in order:
		// from 563, the news and card tables are dropped and recreated and the preference table is
		// created; from 565, only the preference table is created. Dropping discards the stored
		// rows, and the address table is never touched here.
		try {
			if(oldVersion < 564){
				TableUtils.dropTable(connectionSource, RssNews.class, true);
				TableUtils.createTableIfNotExists(connectionSource, RssNews.class);
			}
			if (oldVersion < 565){
				TableUtils.dropTable(connectionSource, Card.class, true);
				TableUtils.createTableIfNotExists(connectionSource, Card.class);
			}
			if (oldVersion < 566){
				TableUtils.createTableIfNotExists(connectionSource, InstitutionUserPref.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void close() {
		synchronized (UserDatabaseHelper.class) {
			// Only the last user's close really closes the connection; earlier calls just lower
			// the count taken in getHelper.
			if (usageCounter.decrementAndGet() == 0) {
				super.close();
				userAddressDao = null;
				cardDao = null;
				institutionUserPrefDao = null;
				rssNewsDao = null;
				helper = null;
			}
		}
		Log.i("DatabaseHelper", "close");
	}

	/**
	 * Each DAO getter fetches the DAO from OrmLite on its first call and reuses it until close
	 * clears it at a zero count.
	 */
	public Dao<UserAddress, Long> getUserAddressDao() throws SQLException {
		if (userAddressDao == null) {
			userAddressDao = getDao(UserAddress.class);
		}
		return userAddressDao;
	}

	public Dao<Card, Long> getCardDao() throws SQLException {
		if (cardDao == null) {
			cardDao = getDao(Card.class);
		}
		return cardDao;
	}

	public Dao<InstitutionUserPref, Long> getInstitutionUserPrefDao() throws SQLException {
		if (institutionUserPrefDao == null) {
			institutionUserPrefDao = getDao(InstitutionUserPref.class);
		}
		return institutionUserPrefDao;
	}

	public Dao<RssNews, Long> getRssNewsDao() throws SQLException {
		if (rssNewsDao == null) {
			rssNewsDao = getDao(RssNews.class);
		}
		return rssNewsDao;
	}

	public int getDbVersion() {
		return DATABASE_VERSION;
	}

	public static synchronized UserDatabaseHelper getHelper(Context context) {
		if (helper == null) {
			helper = new UserDatabaseHelper(context);
		}
		usageCounter.incrementAndGet();
		return helper;
	}
}
