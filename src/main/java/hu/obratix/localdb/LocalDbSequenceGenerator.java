/*
 * Keeps a persistent id counter in default shared preferences; getNextLongValue increments and
 * returns it, and incrementIfSmaller raises it past a given value.
 */
package hu.obratix.localdb;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LocalDbSequenceGenerator {

	static final String PREFERENCE = "hu.miriria.vtk";

	/**
	 * Stores val+1 only when the stored value is below val, so it never lowers the counter; e.g.
	 * stored 5 and val 9 store 10.
	 */
	public static synchronized void incrementIfSmaller(Context context, Long val) {

		SharedPreferences prefs =
				PreferenceManager.getDefaultSharedPreferences(context);
		long old = prefs.getLong("local_db_sequence", 0);

		if( old < val ) {
			SharedPreferences.Editor edit = prefs.edit();
			edit.putLong("local_db_sequence", val+1);
			edit.commit();
		}
	}
	
	/**
	 * Returns 1 on first use; both methods synchronize on the class, so concurrent callers get
	 * distinct values.
	 */
	public static synchronized long getNextLongValue(Context context) {

		SharedPreferences prefs =
				PreferenceManager.getDefaultSharedPreferences(context);
		long old = prefs.getLong("local_db_sequence", 0);

		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong("local_db_sequence", ++old);
		edit.commit();
		
		return old;

	}
}
