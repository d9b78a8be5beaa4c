/*
 * ORMLite open helper for a SQLite file named debrecenAppDb inside the app's files directory. The
 * database can come from two sources: onCreate builds empty tables for the entity classes, while
 * createDatabase copies a bundled asset database into place when no openable file exists and seeds
 * the institution last sync time from its SyncVersion row. Per-entity DAOs are created lazily and
 * cached in fields, while isDatabaseExist, openDatabase and deleteDB work directly on the same
 * file path. onUpgrade is empty, so a version change performs no migration.
 */
package hu.miriria.citizencard.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import hu.obratix.modules.alert.db.Alert;
import hu.obratix.modules.base.db.SyncVersion;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.event.db.Event;
import hu.obratix.modules.institution.db.BusinessHours;
import hu.obratix.modules.institution.db.Institution;
import hu.obratix.modules.institution.db.InstitutionContact;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.institution.db.UserAddress;
import hu.obratix.modules.poi.db.Album;
import hu.obratix.modules.poi.db.AlbumDocument;
import hu.obratix.modules.poi.db.MapLayer;
import hu.obratix.modules.poi.db.MapLayerPoint;
import hu.obratix.modules.poi.db.Poi;
import hu.obratix.modules.poi.db.PoiAlbum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.HashMap;

@Deprecated
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String TAG = "DatabaseHelper.java";

	/**
	 * Combined with getFilesDir in the constructor, openDatabase, copyDataBase, deleteDB and
	 * isDatabaseExist; all five must build the same path or they would act on different files.
	 */
	private static final String DATABASE_NAME = "debrecenAppDb";
	/**
	 * Passed to SQLiteOpenHelper; because onUpgrade is empty, raising this number changes no
	 * tables.
	 */
	private static final int DATABASE_VERSION = 561;

	private static final HashMap<Integer, String[]> updateScripts = new HashMap<Integer, String[]>();

	/**
	 * Raw handle set only by openDatabase and closed in close; the ORMLite connection is separate.
	 */
	private SQLiteDatabase myDataBase;

	// Dao map

	private Dao<UserAddress, Long> userAddressDao = null;
	private Dao<Alert, Long> alertDao = null;
	private Dao<Poi, Long> poiDao = null;
	private Dao<Institution, Long> institutionDao = null;
	private Dao<InstitutionContact, Long> institutionContactDao = null;
	private Dao<BusinessHours, Long> businessHoursDao = null;
	private Dao<Album, Long> albumDao = null;
	private Dao<PoiAlbum, Long> poiAlbumDao = null;
	private Dao<AlbumDocument, Long> albumDocumentDao = null;
	private Dao<Event, Long> eventDao = null;
	private Dao<MapLayer, Long> mapLayerDao = null;
	private Dao<MapLayerPoint, Long> mapLayerPointDao = null;
	/**
	 * CardTemplate has a DAO getter here but is not among the tables onCreate creates.
	 */
	private Dao<CardTemplate, Long> cardTemplateDao = null;

	private Context context;

	public DatabaseHelper(Context context) {
		// A full path is given as the name, so SQLiteOpenHelper places the file in getFilesDir
		// rather than the default databases directory.
		super(context, getDirectory(context).getAbsolutePath() + File.separator + DATABASE_NAME, null, DATABASE_VERSION);

		this.context = context;
	}

	private static File getDirectory(Context context) {
		File path = context.getFilesDir();
		// mkdirs covers the case where the files directory is absent; its boolean result is
		// ignored.
		if (!path.exists()) {
			path.mkdirs();
		}
		return path;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		// createTableIfNotExists leaves tables that already exist untouched, for example when a
		// copied database already holds them.
		try {
			TableUtils.createTableIfNotExists(connectionSource, UserAddress.class);
			TableUtils.createTableIfNotExists(connectionSource, Alert.class);
			TableUtils.createTableIfNotExists(connectionSource, Poi.class);
			
			
			TableUtils.createTableIfNotExists(connectionSource, Institution.class);
			TableUtils.createTableIfNotExists(connectionSource, InstitutionContact.class);
			TableUtils.createTableIfNotExists(connectionSource, BusinessHours.class);
			TableUtils.createTableIfNotExists(connectionSource, Album.class);
			TableUtils.createTableIfNotExists(connectionSource, PoiAlbum.class);
			TableUtils.createTableIfNotExists(connectionSource, AlbumDocument.class);
			TableUtils.createTableIfNotExists(connectionSource, Event.class);
			TableUtils.createTableIfNotExists(connectionSource, MapLayer.class);
			TableUtils.createTableIfNotExists(connectionSource, MapLayerPoint.class);

			Log.i(TAG, "Database initialzed");
		} catch (SQLException e) {
			// A failed table creation is only printed, so any tables created before the failure
			// remain and the later ones are missing.
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

	/**
	 * Close the database connections.
	 */
	@Override
	public void close() {
		// The raw handle from openDatabase is closed before the ORMLite connections released by
		// super.close.
		if (myDataBase != null) {
			myDataBase.close();
			myDataBase = null;
		}
		super.close();
		Log.i("DatabaseHelper", "close");
	}

	public Dao<UserAddress, Long> getUserAddressDao() throws SQLException {
		// If getDao throws, the field stays null and the next call tries again.
		if (userAddressDao == null) {
			userAddressDao = getDao(UserAddress.class);
		}
		return userAddressDao;
	}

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

	public Dao<Institution, Long> getInstitutionDao() throws SQLException {
		if (institutionDao == null) {
			institutionDao = getDao(Institution.class);
		}
		return institutionDao;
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
	 * Returns the constant given to the constructor, not the version stored in the file.
	 */
	public int getDbVersion() {
		return DATABASE_VERSION;
	}

	/**
	 * Copies the bundled database from the assets if it does not exist yet
	 */

	public void createDatabase() throws IOException {

		boolean databaseExists = isDatabaseExist();

		// Copying happens only when isDatabaseExist reports that no openable file exists, so an
		// existing database is never overwritten here.
		if (!databaseExists) {
			try {
				copyDataBase();
			} catch (IOException e) {
				// An IOException from the copy surfaces as java.lang.Error, not as the declared
				// IOException.
				throw new Error("Error copying database");
			}
		}

	}

	public void openDatabase() throws SQLException {

		// Open the database
		String myPath = getDirectory(context).getAbsolutePath() + File.separator + DATABASE_NAME;
		// Opens read-write and keeps the handle in myDataBase; SQLiteDatabase.openDatabase throws
		// SQLiteException if the file cannot be opened.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Copies your database from your assets folder to the just created
	 * database in the system folder
	 */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = context.getAssets().open("DebrecenApp.DB");
		// Starts as null so the finally block can tell whether the output file was ever opened.
		OutputStream myOutput = null;
		try {
			// Path of the target db
			String outFileName = getDirectory(context).getAbsolutePath() + File.separator + DATABASE_NAME;

			// Open the empty db as the output stream
			myOutput = new FileOutputStream(outFileName);

			// transfer bytes from the input file to the output file
			byte[] buffer = new byte[1024];
			int length;
			// InputStream.read returns -1 at end of stream, which ends the loop; each pass copies
			// at most 1024 bytes.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
		} finally {
			// Close the streams
			try {
				if (myOutput != null) {
					myOutput.close();
				}
			} finally {
				myInput.close();
			}
		}

		// Opens the copied file through this helper so getDao below can query it; SQLiteOpenHelper
		// then runs onCreate or onUpgrade according to the version stored in the copied file.
		getReadableDatabase();

		InstitutionPrefs prefs = new InstitutionPrefs();
		try {

			// Reads the SyncVersion row with id 1; its init sync date becomes the institution last
			// sync time, so later delta syncs start from when the bundled data was produced.
			SyncVersion version = this.<Dao<SyncVersion, Long>, SyncVersion>getDao(SyncVersion.class).queryForId(1L);

			prefs.setLastSyncTime(context, version.getInitSyncDate().getTime());

		} catch (SQLException e) {
			// If the query fails, the current time is used as the last sync time instead.
			prefs.setLastSyncTime(context, System.currentTimeMillis());
			e.printStackTrace();
		} finally {
			// Runs after both the success and the SQLException path.
			prefs.finishSynchronization(context);
		}

	}

	/**
	 * A lokális adatbázis fájl törlése.
	 * 
	 * @return sikeres volt -e a torles
	 */
	public boolean deleteDB() {
		String outFileName = getDirectory(context).getAbsolutePath() + File.separator + DATABASE_NAME;

		File file = new File(outFileName);
		// File.delete returns false when the file is missing or cannot be removed; only this one
		// file is deleted.
		return file.delete();

	}

	/** Check if the database already exist to avoid re-copying the file each time you open the application. */
	public boolean isDatabaseExist() {

		SQLiteDatabase kontrol = null;

		try {
			String myPath = getDirectory(context).getAbsolutePath() + File.separator + DATABASE_NAME;
			File dbFile = new File(myPath);

			// Existence is tested by actually opening the file read-only, so a file that exists
			// but cannot be opened counts as missing.
			if (dbFile.exists()) {

				kontrol = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

			}
		} catch (SQLiteException e) {
			// database yok
		}

		if (kontrol != null) {
			// db var
			kontrol.close();
		}
		// True only when the read-only open succeeded; that handle is closed above before
		// returning.
		return kontrol == null ? false : true;
	}

}
