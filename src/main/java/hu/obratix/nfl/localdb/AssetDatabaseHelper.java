package hu.obratix.nfl.localdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import hu.obratix.modules.base.db.Category;
import hu.obratix.nfl.modules.team.db.Team;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ORMLite helper of the global database that DatabaseUpdateHelper copies from the assets (teams,
 * categories, sync version). Shared as one reference-counted instance: each getHelper call must be
 * matched by one close. LocalDb finds the DAO getters by the name "get" + entity name + "Dao".
 */
public class AssetDatabaseHelper extends OrmLiteSqliteOpenHelper {

	private Dao<Category, Long> categoryDao = null;
	private Dao<Team, Long> teamDao = null;

	private static AssetDatabaseHelper helper = null;
	private static final AtomicInteger usageCounter = new AtomicInteger(0);

	public AssetDatabaseHelper(Context context) {
		super(context, DatabaseUpdateHelper.getDatabaseName(context), null,
				DatabaseUpdateHelper.getDbVersion());
	}

	/**
	 * No tables are created here: the schema arrives with the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
	}

	@Override
	public void close() {
		// Only the close that brings the count to zero closes the connection and drops the
		// shared instance.
		if (usageCounter.decrementAndGet() == 0) {
			super.close();
			helper = null;
			categoryDao = null;
			teamDao = null;
		}
	}

	public Dao<Category, Long> getCategoryDao() throws SQLException {
		if (categoryDao == null) {
			categoryDao = getDao(Category.class);
		}
		return categoryDao;
	}

	public Dao<Team, Long> getTeamDao() throws SQLException {
		if (teamDao == null) {
			teamDao = getDao(Team.class);
		}
		return teamDao;
	}

	public synchronized static AssetDatabaseHelper getHelper(Context context) {
		if (helper == null) {
			helper = new AssetDatabaseHelper(context);
		}
		usageCounter.incrementAndGet();
		return helper;
	}

}
