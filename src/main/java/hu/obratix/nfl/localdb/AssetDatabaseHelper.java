package hu.obratix.nfl.localdb;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import hu.obratix.localdb.ObratixDatabaseHelper;
import hu.obratix.nfl.modules.team.db.Team;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ORMLite helper of the global database that DatabaseUpdateHelper copies from the assets (teams,
 * categories, sync version, and the institutions, map layers and card templates of the library
 * sync). It builds on the library's helper for the DAO getters of the library's entities and adds
 * the teams'. Shared as one reference-counted instance of its own: each getHelper call must be
 * matched by one close. LocalDb finds the DAO getters by the name "get" + entity name + "Dao".
 */
public class AssetDatabaseHelper extends ObratixDatabaseHelper {

	private Dao<Team, Long> teamDao = null;

	private static AssetDatabaseHelper helper = null;
	private static final AtomicInteger usageCounter = new AtomicInteger(0);

	public AssetDatabaseHelper(Context context) {
		super(context, DatabaseUpdateHelper.getDatabaseName(context),
				DatabaseUpdateHelper.getDbVersion());
	}

	/**
	 * Only the close that brings this class's count to zero closes the connection and drops the
	 * shared instance.
	 */
	@Override
	protected boolean releaseUsage() {
		synchronized (AssetDatabaseHelper.class) {
			if (usageCounter.decrementAndGet() == 0) {
				helper = null;
				teamDao = null;
				return true;
			}
			return false;
		}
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
