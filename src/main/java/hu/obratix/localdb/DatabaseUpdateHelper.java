/*
 * Prepares the app's SQLite database at startup by copying a prebuilt file over the current one
 * when none can be opened or when the bundled version number is higher than the stored one. After
 * a copy, it opens the file through the caller's ORMLite helper and sets the last sync time from
 * the file's SyncVersion row. It then raises the local id sequence past the largest
 * InstitutionCategory id. The path helpers, isDatabaseExist and deleteDB build the same
 * files-directory path, and setTestDatabaseName switches the name, source file and path to test
 * mode for every later call.
 */
package hu.obratix.localdb;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import hu.obratix.base.R;
import hu.obratix.modules.base.db.SyncVersion;
import hu.obratix.modules.institution.db.InstitutionCategory;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.menu.client.MenuPrefs;
import hu.obratix.modules.menu.client.MenuPrefsData;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class DatabaseUpdateHelper {

	/**
	 * SCHEMA ZONE
	 */

	public final static String DATABASE_NAME = "debrecenAppGlobalDb";
	// any time you make changes to your database objects, you may have to increase the database version
	private final static int DATABASE_VERSION = 563;
	
	/**
	 * DATABASE ACCESS ZONE
	 */
	
	public interface OnCreateCallback {
		/**
		 * Supplies the helper that opens the freshly copied file; it is called only after the copy
		 * succeeds.
		 */
		public OrmLiteSqliteOpenHelper getHelperInstance();		
	}
	
	public static void createDatabaseIfNeeded(Context context, OnCreateCallback callback) throws IOException {
		boolean isDatabaseExist = isDatabaseExist(context);

		// isNewDatabaseInAssets is evaluated only when a readable database already exists, so a
		// missing file is copied without reading the version resource.
		if (!isDatabaseExist || isNewDatabaseInAssets(context)) {
			
			setThisIsFirstRunInVersion(context);

			InstitutionPrefs institutionPrefs = new InstitutionPrefs();
			MapLayerDbCachePrefs mapLayerDbCachePrefs = new MapLayerDbCachePrefs();
			// The copy and the bookkeeping after it run only when startSynchronization returns
			// true; finishSynchronization in the finally block runs whatever happens inside.
			if( institutionPrefs.startSynchronization(context)) {
				try {
					// An IOException from the copy is rethrown as a plain Exception, so the catch
					// below sets both sync times to the current time.
					try { copyDataBase(context); }
					catch(IOException eio) {
						eio.printStackTrace();
						throw new Exception("Error copying database");
					}
					OrmLiteSqliteOpenHelper helper = callback.getHelperInstance();
					// Opening the database here makes the helper open the copied file before
					// databaseCopyDone is recorded.
					SQLiteDatabase db = helper.getReadableDatabase();
					institutionPrefs.databaseCopyDone(context);

					Dao<SyncVersion, Long> svd = helper.getDao(SyncVersion.class);
					// Row 1 of SyncVersion supplies the initial sync date; without that row both
					// sync times start from 0.
					SyncVersion sv = svd.queryForId(1l);
					if( sv == null ) {
						institutionPrefs.setLastSyncTime(context, 0l);
						mapLayerDbCachePrefs.syncFinished(context, true, 0l);
					}
					else {
						institutionPrefs.setLastSyncTime(context, sv.getInitSyncDate().getTime());
						institutionPrefs.setDatabaseInited(context);
						mapLayerDbCachePrefs.syncFinished(context, true, sv.getInitSyncDate().getTime());
					}
					
					Dao<InstitutionCategory,?> dao = helper.getDao(InstitutionCategory.class);

					// Example: if the largest id is 40 and the stored sequence is 0,
					// incrementIfSmaller stores 41 and getNextLongValue then returns 42. An empty
					// table gives a null max, so Long.valueOf throws and the catch below resets
					// the sync times to now.
					GenericRawResults<String[]> rawResults =
							dao.queryRaw(
									"select max(id) from InstitutionCategory"
									);
					
					if( rawResults != null ) {
						List<String[]> lln = rawResults.getResults();
						if( lln != null && lln.size()>0 ) {
							String ll = lln.get(0)[0];
							LocalDbSequenceGenerator.incrementIfSmaller(context, Long.valueOf(ll));
						}
					}					
			        		
				}
				catch(Exception e) { //ha hibába fut a DB létrehozása, akkor csak a mostani indulástól számítjuk az időt
					institutionPrefs.setLastSyncTime(context, System.currentTimeMillis());
					mapLayerDbCachePrefs.syncFinished(context, true, System.currentTimeMillis());
					e.printStackTrace();
				}
				finally { institutionPrefs.finishSynchronization(context); }
			}
		}
	}

	// Marks the current run as the first run of this version
	public static void setThisIsFirstRunInVersion(Context context) {
		MenuPrefs menuPrefs = new MenuPrefs();
		menuPrefs.setFloat(context, MenuPrefsData.FIRST_RUN_THIS_VERSION, 0f);
	}
	
	private static String testDatabaseName = null;
	private static String testDBPath;
	/**
	 * Switches every path method to test mode: the name becomes the bare DATABASE_NAME and
	 * copyDataBase reads the starter file instead of the asset; e.g. basedir "x" and s "a" give
	 * "x/starter_a.DB".
	 */
	public static void setTestDatabaseName(String basedir, String s) {
		testDatabaseName = DATABASE_NAME;
		testDBPath = basedir+"/starter_"+s+".DB";
	}
	

	/**
	 * Outside test mode this returns the full path in the app's files directory, which is the same
	 * file that copyDataBase writes and isDatabaseExist checks.
	 */
	public static String getDatabaseName(Context context) {
		if(testDatabaseName != null) {
			return testDatabaseName;
		}

		return getDirectory(context).getAbsolutePath() + File.separator + DATABASE_NAME;
	}

	/**
	 * Creates the files directory when it is absent, so the copy and open calls have a parent
	 * directory to write into.
	 */
	private static File getDirectory(Context context) {
		File dir = context.getFilesDir();

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}

	public static File getDatabasePath(Context context) {
		File f;

		// In test mode the file sits in the platform database directory under the bare name,
		// matching the name that getDatabaseName returns.
		if(testDatabaseName != null) {
			f = context
					.getDatabasePath(DATABASE_NAME);
		}
		else {
			
			String mypath = getDirectory(context).getAbsolutePath() + File.separator + DatabaseUpdateHelper.DATABASE_NAME;
			f = new File(mypath);
		}


		return f;

	}
	

	private static void copyDataBase(Context context) throws IOException {

		Log.i(DatabaseUpdateHelper.class.getName(), "Copy database");

		//Open your local db as the input stream
		InputStream myInput;

		if(testDatabaseName != null) {
			File f = new File("d:/work/base/dev/baseAndroid-test/_robo_test_data/"+testDBPath);
			myInput = new FileInputStream(f);
		}
		else {
			myInput = context.getAssets().open("initial.DB");
		}

		// Path of the target database file
		File f = getDatabasePath(context);

		if (f.exists()) {
			f.delete(); //csak biztosan nullás esetén is
		}

		OutputStream myOutput = null;
		try {
			myOutput = new FileOutputStream(f);

			//transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; each pass writes only the
			// bytes actually read.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
		} finally {
			//Close the streams
			try {
				if (myOutput != null) {
					myOutput.close();
				}
			} finally {
				myInput.close();
			}
		}

	}

	public static int getDbVersion() {
		return DATABASE_VERSION;
	}

	/**
	 * Returns true only when the file exists and SQLite can open it read-only; a file that fails
	 * to open counts as absent and gets copied over.
	 */
	private static boolean isDatabaseExist(Context context) {
		SQLiteDatabase db = null;
		try {
			String mypath = getDirectory(context).getAbsolutePath() + File.separator + DatabaseUpdateHelper.DATABASE_NAME;

			File f = new File(mypath);
			if( f.exists() )
				db = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {  //database cannot be opened
		}

		if (db != null) { //database exist
			db.close();
		} else {
			return false;
		}

		return true;
	}

	private static boolean isNewDatabaseInAssets(Context context) {
		Resources res = context.getResources();
		// The resource must hold a plain integer; anything else throws NumberFormatException out
		// of createDatabaseIfNeeded.
		long assetDbVersion = Long.valueOf(res.getString(R.string.config_database_version));
		InstitutionPrefs prefs = new InstitutionPrefs();
		if( assetDbVersion > prefs.getAssetDbVersion(context) ) {
			Log.i(DatabaseUpdateHelper.class.getName(), "New database version");
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Deletes the files-directory file and returns false when no file was there or deletion
	 * failed.
	 */
	@Deprecated
	public static boolean deleteDB(Context context) {
		File f = new File(getDirectory(context).getAbsolutePath() + File.separator + DatabaseUpdateHelper.DATABASE_NAME);
		return f.delete();
	}

}
