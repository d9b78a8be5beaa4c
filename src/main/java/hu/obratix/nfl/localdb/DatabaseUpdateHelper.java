/*
 * Puts a prebuilt SQLite file from the assets into the app's files directory and records the sync
 * state that comes with it. createDatabaseIfNeeded copies the file when it is missing or cannot be
 * opened, or when the config_database_version resource is higher than the asset version
 * InstitutionPrefs holds. The copy runs between startSynchronization and finishSynchronization.
 * Afterwards the caller's helper reads the SyncVersion row, which sets the last sync time for
 * institutions and map layers. Every path helper resolves to DATABASE_NAME inside getFilesDir.
 */
package hu.obratix.nfl.localdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;

import hu.obratix.modules.base.db.SyncVersion;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;
import hu.obratix.nfl.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Handles the database operations of the local database.
 * 
 */
public class DatabaseUpdateHelper {

	public static final String DATABASE_NAME = "NFLGlobalDb";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Examines whether the database exists and if not, or if the assets hold
	 * a newer version, it copies the database from the assets.
	 * 
	 * @param context
	 * @param callback
	 */
	public static void createDatabaseIfNeeded(Context context,
			OnCreateCallback callback) throws IOException {
		boolean databaseExists = isDatabaseExist(context);
		if (!databaseExists || isNewDatabaseInAssets(context)) {

			InstitutionPrefs prefs = new InstitutionPrefs();
			MapLayerDbCachePrefs mapLayerPrefs = new MapLayerDbCachePrefs();
			// When startSynchronization returns false, nothing is copied and the method returns
			// without an exception.
			boolean canRun = prefs.startSynchronization(context);
			if (canRun) {
				try {
					try {
						copyDataBase(context);
					} catch (IOException e) {
						e.printStackTrace();
						// The IO failure is rethrown as a plain Exception so that the outer catch
						// handles it like any other failure.
						throw new Exception("Error copying database");
					}
					OrmLiteSqliteOpenHelper helper = callback.getHelperInstance();
					// If opening the database through the helper fails, control jumps to the catch
					// below and databaseCopyDone is never recorded.
					helper.getReadableDatabase();
					prefs.databaseCopyDone(context);
					// Row 1 of SyncVersion carries the initial sync date. With no such row, the
					// last sync time becomes 0 and the database is not marked as inited.
					SyncVersion version = helper.<Dao<SyncVersion, Long>, SyncVersion>getDao(SyncVersion.class)
							.queryForId(1L);
					if (version == null) {
						prefs.setLastSyncTime(context, 0L);
						mapLayerPrefs.syncFinished(context, true, 0L);
					} else {
						prefs.setLastSyncTime(context, version.getInitSyncDate()
								.getTime());
						prefs.setDatabaseInited(context);
						mapLayerPrefs.syncFinished(context, true, version
								.getInitSyncDate().getTime());
					}
				} catch (Exception e) {
					// A failed copy or query still sets both last sync times, in that case to the
					// current time.
					prefs.setLastSyncTime(context, System.currentTimeMillis());
					mapLayerPrefs.syncFinished(context, true,
							System.currentTimeMillis());
					e.printStackTrace();
				} finally {
					// Runs on every path once startSynchronization has returned true, whether or
					// not the copy succeeded.
					prefs.finishSynchronization(context);
				}
			}

		}
	}

	public static String getDatabaseName(Context context) {
		return new StringBuilder(getDirectory(context).getAbsolutePath())
				.append(File.separator).append(DATABASE_NAME).toString();
	}

	private static File getDirectory(Context context) {
		File path = context.getFilesDir();
		if (!path.exists()) {
			path.mkdirs();
		}
		return path;
	}

	public static File getDatabasePath(Context context) {

		String outFileName = new StringBuilder(getDirectory(context)
				.getAbsolutePath()).append(File.separator).append(DATABASE_NAME)
				.toString();
		return new File(outFileName);
	}

	/**
	 * Copies assets database to this application.
	 * 
	 * @param context
	 * @throws java.io.IOException
	 */
	private static void copyDataBase(Context context) throws IOException {
		Log.i(DatabaseUpdateHelper.class.getName(), "Copy database");
		// Open your local db as the input stream
		InputStream myInput = context.getAssets().open("initial.DB");
		try {

		// Path to the just created empty db
		File of = getDatabasePath(context);

		// if file exists, remove it
		if (of.exists())
			of.delete();

		// Any existing file was deleted just above, so the asset content fully replaces it rather
		// than being appended.
		OutputStream myOutput = new FileOutputStream(of);
		try {
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// Each pass copies up to 1024 bytes; read returns -1 at end of stream, which ends the
		// loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		} finally {
			myOutput.close();
		}
		} finally {
			// Both streams are closed in finally blocks even when a read or write fails.
			myInput.close();
		}

	}

	/**
	 * Returns the constant 1, which is separate from the config_database_version resource that
	 * decides whether to copy.
	 */
	public static int getDbVersion() {
		return DATABASE_VERSION;
	}

	private static boolean isDatabaseExist(Context context) {

		SQLiteDatabase kontrol = null;

		try {
			String myPath = new StringBuilder(getDirectory(context)
					.getAbsolutePath()).append(File.separator)
					.append(DATABASE_NAME).toString();

			File dbFile = new File(myPath);

			if (dbFile.exists()) {
				// A file that exists but cannot be opened as SQLite counts as absent, so the copy
				// overwrites it.
				kontrol = SQLiteDatabase.openDatabase(myPath, null,
						SQLiteDatabase.OPEN_READONLY);
			}
		} catch (SQLiteException e) {
			// no database found.
		}

		boolean exists;

		if (kontrol != null) {
			kontrol.close();
			exists = true;
		} else {
			exists = false;
		}

		return exists;
	}

	private static boolean isNewDatabaseInAssets(Context context) {
		final InstitutionPrefs prefs = new InstitutionPrefs();

		boolean newVersion;

		String version = context.getResources().getString(
				R.string.config_database_version);

		// Long.valueOf throws NumberFormatException if the resource is not numeric. For example, a
		// resource of 3 against a stored 2 triggers a new copy.
		if (Long.valueOf(version) > prefs.getAssetDbVersion(context)) {
			Log.i(DatabaseUpdateHelper.class.getName(), "New database version");
			newVersion = true;
		} else {
			newVersion = false;
		}

		return newVersion;
	}

	@Deprecated
	public static boolean deleteDB(Context context) {
		String outFileName = new StringBuilder(getDirectory(context)
				.getAbsolutePath()).append(File.separator).append(DATABASE_NAME)
				.toString();

		// Path to the database file
		File fileDb = new File(outFileName);
		return fileDb.delete();
	}

	/**
	 * Lets the caller provide the helper used to open the copied file and read SyncVersion.
	 */
	public static interface OnCreateCallback {
		OrmLiteSqliteOpenHelper getHelperInstance();
	}

}
