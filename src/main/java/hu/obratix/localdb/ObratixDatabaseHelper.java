/*
 * Provides an ORMLite open helper over the database file that DatabaseUpdateHelper copies.
 * getHelper hands out one shared instance, and the database is closed only when its last user
 * closes it. getHelper raises a static counter and close lowers it through releaseUsage; both take
 * the class lock, so a handout and the final release cannot interleave. Until that final close,
 * each entity DAO is created on first request and cached in its field; the final close drops them
 * all, so a later instance rebuilds them.
 */
package hu.obratix.localdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import hu.obratix.modules.alert.db.Alert;
import hu.obratix.modules.base.db.Category;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.event.db.Event;
import hu.obratix.modules.institution.db.BusinessHours;
import hu.obratix.modules.institution.db.Institution;
import hu.obratix.modules.institution.db.InstitutionCategory;
import hu.obratix.modules.institution.db.InstitutionContact;
import hu.obratix.modules.poi.db.Album;
import hu.obratix.modules.poi.db.AlbumDocument;
import hu.obratix.modules.poi.db.MapLayer;
import hu.obratix.modules.poi.db.MapLayerPoint;
import hu.obratix.modules.poi.db.Poi;
import hu.obratix.modules.poi.db.PoiAlbum;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

public class ObratixDatabaseHelper extends OrmLiteSqliteOpenHelper {
	
	private static final String TAG = "DatabaseHelper.java";

	/**
	 * Cached DAOs: each stays null until its getter runs and is reset to null by the final close.
	 */
	private Dao<Alert, Long> alertDao = null;
	private Dao<Poi, Long> poiDao = null;
	private Dao<Category,Long> categoryDao = null;
	private Dao<Institution, Long> institutionDao = null;
	private Dao<InstitutionCategory, Long> institutionCategoryDao = null;
	private Dao<InstitutionContact, Long> institutionContactDao = null;
	private Dao<BusinessHours, Long> businessHoursDao = null;
	private Dao<Album, Long> albumDao = null;
	private Dao<PoiAlbum, Long> poiAlbumDao = null;
	private Dao<AlbumDocument, Long> albumDocumentDao = null;
	private Dao<Event, Long> eventDao = null;
	private Dao<MapLayer, Long> mapLayerDao = null;
	private Dao<MapLayerPoint, Long> mapLayerPointDao = null;
	private Dao<CardTemplate, Long> cardTemplateDao = null;

	/**
	 * The shared instance; it is null before the first getHelper call and again after the last
	 * release.
	 */
	private static ObratixDatabaseHelper helper = null;
	/**
	 * Counts getHelper calls not yet matched by a close; the call that brings it to 0 closes the
	 * database.
	 */
	private final static AtomicInteger usageCounter = new AtomicInteger(0);

	/**
	 * Takes the file path and schema version from DatabaseUpdateHelper, so it opens the file that
	 * the copy step writes.
	 */
	public ObratixDatabaseHelper(Context context) {
		super(context, 
				DatabaseUpdateHelper.getDatabaseName(context), 
				null, 
				DatabaseUpdateHelper.getDbVersion());
	}

	/**
	 * For an app's helper that builds on this one with its own database file. Such a subclass
	 * hands out its own shared instance and counts its users in its own releaseUsage.
	 */
	protected ObratixDatabaseHelper(Context context, String databaseName, int databaseVersion) {
		super(context, databaseName, null, databaseVersion);
	}

	/**
	 * Creates no tables; the schema comes with the copied database file.
	 */
	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// ORMLite's one-argument onCreate delegates to the empty two-argument onCreate above,
			// so an upgrade only records the new version.
			onCreate(database);
		} catch (Exception e) {
			e.printStackTrace();
		} // try-catch
	}

	@Override
	public void close() {
		// Every close lowers the count, but only the last one closes the database and clears the
		// cached DAOs; earlier callers leave the shared connection open.
		if (releaseUsage()) {
			super.close();
			alertDao = null;
			poiDao = null;
			categoryDao = null;
			institutionDao = null;
			institutionCategoryDao = null;
			institutionContactDao = null;
			businessHoursDao = null;
			albumDao = null;
			poiAlbumDao = null;
			albumDocumentDao = null;
			eventDao = null;
			mapLayerDao = null;
			mapLayerPointDao = null;
			cardTemplateDao = null;
		}
		Log.i("DatabaseHelper", "close");
	}

	/**
	 * Lowers the count of getHelper's users. The last user drops the shared instance and gets
	 * true.
	 */
	protected boolean releaseUsage() {
		synchronized (ObratixDatabaseHelper.class) {
			// Example: after three getHelper calls, the first two closes return false; the third
			// reaches 0, clears helper and returns true.
			if (usageCounter.decrementAndGet() == 0) {
				helper = null;
				return true;
			}
			return false;
		}
	}

	/**
	 * Each DAO getter creates its DAO on first use and reuses it until the final close.
	 * ObratixLocalDb.getDaoImpl finds these getters by the name "get" + entity simple name + "Dao",
	 * so renaming one breaks that lookup.
	 */
	public Dao<Alert, Long> getAlertDao() throws SQLException {
		if (alertDao == null) {
			alertDao = getDao(Alert.class);
		}
		return alertDao;
	}

	public Dao<Poi, Long> getPoiDao() throws SQLException {
		if (poiDao == null) {
			poiDao = getDao(Poi.class);
		}
		return poiDao;
	}

	public Dao<Category, Long> getCategoryDao() throws SQLException {
		if (categoryDao == null) {
			categoryDao = getDao(Category.class);
		}
		return categoryDao;
	}
	
	public Dao<Institution, Long> getInstitutionDao() throws SQLException {
		if (institutionDao == null) {
			institutionDao = getDao(Institution.class);
		}
		return institutionDao;
	}
	
	public Dao<InstitutionCategory, Long> getInstitutionCategoryDao() throws SQLException {
		if (institutionCategoryDao == null) {
			institutionCategoryDao = getDao(InstitutionCategory.class);
		}
		return institutionCategoryDao;
	}
	
	public Dao<InstitutionContact, Long> getInstitutionContactDao() throws SQLException {
		if (institutionContactDao == null) {
			institutionContactDao = getDao(InstitutionContact.class);
		}
		return institutionContactDao;
	}
	
	public Dao<BusinessHours, Long> getBusinessHoursDao() throws SQLException {
		if (businessHoursDao == null) {
			businessHoursDao = getDao(BusinessHours.class);
		}
		return businessHoursDao;
	}
	
	public Dao<Album, Long> getAlbumDao() throws SQLException {
		if (albumDao == null) {
			albumDao = getDao(Album.class);
		}
		return albumDao;
	}
	
	public Dao<PoiAlbum, Long> getPoiAlbumDao() throws SQLException {
		if (poiAlbumDao == null) {
			poiAlbumDao = getDao(PoiAlbum.class);
		}
		return poiAlbumDao;
	}
	
	public Dao<AlbumDocument, Long> getAlbumDocumentDao() throws SQLException {
		if (albumDocumentDao == null) {
			albumDocumentDao = getDao(AlbumDocument.class);
		}
		return albumDocumentDao;
	}
	
	public Dao<Event, Long> getEventDao() throws SQLException {
		if (eventDao == null) {
			eventDao = getDao(Event.class);
		}
		return eventDao;
	}
	
	public Dao<MapLayer, Long> getMapLayerDao() throws SQLException {
		if (mapLayerDao == null) {
			mapLayerDao = getDao(MapLayer.class);
		}
		return mapLayerDao;
	}
	
	public Dao<MapLayerPoint, Long> getMapLayerPointDao() throws SQLException {
		if (mapLayerPointDao == null) {
			mapLayerPointDao = getDao(MapLayerPoint.class);
		}
		return mapLayerPointDao;
	}
	
	public Dao<CardTemplate, Long> getCardTemplateDao() throws SQLException {
		if (cardTemplateDao == null) {
			cardTemplateDao = getDao(CardTemplate.class);
		}
		return cardTemplateDao;
	}

	/**
	 * Static synchronized, so it holds the same class lock as releaseUsage.
	 */
	public synchronized static ObratixDatabaseHelper getHelper(Context context) {
		if (helper == null) {
			helper = new ObratixDatabaseHelper(context);			
		}
		// Counted on every call, including calls that reuse the existing instance, so each call
		// needs its own close.
		usageCounter.incrementAndGet();
		return helper;
	}

}
