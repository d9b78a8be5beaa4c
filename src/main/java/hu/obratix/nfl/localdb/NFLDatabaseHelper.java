/*
 * A shared ORMLite helper for the NFLDb file in the files directory, holding the RssNews and
 * UserTeam tables. getHelper hands out one process-wide instance and counts its users. close
 * releases the connection only when that count falls to zero, so each getHelper call must be
 * matched by exactly one close. Any version change drops and recreates both tables, which discards
 * their rows.
 */
package hu.obratix.nfl.localdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import hu.obratix.modules.news.db.RssNews;
import hu.obratix.nfl.modules.team.db.UserTeam;

import java.io.File;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

public class NFLDatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "NFLDb";

	/**
	 * Raising this makes onUpgrade run on existing files, which empties both tables.
	 */
	private static final int DATABASE_VERSION = 7;

	private static NFLDatabaseHelper helper = null;

	/**
	 * Number of getHelper calls not yet matched by a close.
	 */
	private static final AtomicInteger usageCounter = new AtomicInteger(0);

	private Dao<RssNews, Long> rssNewsDao = null;

	private Dao<UserTeam, Long> userTeamDao = null;

	private static final String TAG = "NFLDatabaseHelper";

	/**
	 * Returns the Database Access Object ({@link Dao}) for our
	 * {@link RssNews} class. It will create it or just give the cached
	 * value.
	 * 
	 * @return DAO<RssNews, Long>
	 * @throws SQLException
	 */
	public Dao<RssNews, Long> getRssNewsDao() throws SQLException {
		if (rssNewsDao == null) {
			// Cached on the instance; close clears it once the last user has released the helper.
			rssNewsDao = getDao(RssNews.class);
		}
		return rssNewsDao;
	}

	/**
	 * Returns the Database Access Object ({@link Dao}) for our
	 * {@link UserTeam} class. It will create it or just give the cached
	 * value.
	 * 
	 * @return DAO<UserTeam, Long>
	 * @throws SQLException
	 */
	public Dao<UserTeam, Long> getUserTeamDao() throws SQLException {
		if (userTeamDao == null) {
			userTeamDao = getDao(UserTeam.class);
		}
		return userTeamDao;
	}

	public NFLDatabaseHelper(Context context) {
		// A full path is passed as the name, so the file sits in getFilesDir rather than in the
		// default databases directory.
		super(context, new StringBuilder(getDirectory(context).getAbsolutePath())
				.append(File.separator).append(DATABASE_NAME).toString(), null,
				DATABASE_VERSION);
	}

	private static File getDirectory(Context context) {
		File path = context.getFilesDir();
		if (!path.exists()) {
			path.mkdirs();
		}
		return path;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			// Errors are only printed, so a failed create leaves the database without that table.
			TableUtils.createTableIfNotExists(connectionSource, RssNews.class);
			TableUtils.createTableIfNotExists(connectionSource, UserTeam.class);
			Log.i(TAG, "Database initialzed");
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			// The true flag makes dropTable ignore errors, such as when the table does not exist
			// yet.
			TableUtils.dropTable(connectionSource, RssNews.class, true);
			TableUtils.createTableIfNotExists(connectionSource, RssNews.class);
			TableUtils.dropTable(connectionSource, UserTeam.class, true);
			TableUtils.createTableIfNotExists(connectionSource, UserTeam.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void close() {
		synchronized (NFLDatabaseHelper.class) {
		// For example, two getHelper calls make the count 2. The first close brings it to 1 and
		// keeps the connection open, and the second reaches 0 and closes it.
		if (usageCounter.decrementAndGet() == 0) {
			super.close();
			// Clearing the static field lets the next getHelper build a new instance.
			helper = null;
			rssNewsDao = null;
			userTeamDao = null;
		}
		}
		Log.i(getClass().getName(), "close");

	}

	public int getDbVersion() {
		return DATABASE_VERSION;
	}

	/**
	 * Static synchronized locks the class, the same lock close takes, so creating and counting
	 * cannot interleave with a closing call.
	 */
	public synchronized static NFLDatabaseHelper getHelper(Context context) {
		if (null == helper) {
			helper = new NFLDatabaseHelper(context);
		}

		usageCounter.incrementAndGet();
		return helper;
	}

}
