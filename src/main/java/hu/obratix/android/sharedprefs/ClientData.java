/*
 * Reads and writes typed values in the app's default SharedPreferences, keyed by the propName() of
 * the key type E. Each setX call opens its own editor and commits at once. edit() instead returns
 * an EditorWrapper that batches several puts until its commit(). Long and int values use -1 to
 * mean "not set": the setters store -1 for null, and the getters turn a stored -1 back into the
 * caller's default.
 */
package hu.obratix.android.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ClientData<E extends SharedPrefProps> {

	public EditorWrapper<E> edit(Context context) {
		return new EditorWrapper<E>(editInternal(context));
	}

	/**
	 * Every call gets a fresh editor on the default preferences, and its writes reach storage only
	 * after commit().
	 */
	public SharedPreferences.Editor editInternal(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		return editor;
	}


	public String getString(Context context, E propName, String defaultValue) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString(propName.propName(), defaultValue);
	}

	public void setString(Context context, E propName, String value) {
		SharedPreferences.Editor editor = editInternal(context);
		editor.putString(propName.propName(), value);
		editor.commit();
	}

	/**
	 * The preferences call unboxes defaultValue to a float, so it must not be null; setFloat has
	 * the same rule for value.
	 */
	public Float getFloat(Context context, E propName, Float defaultValue) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getFloat(propName.propName(), defaultValue);
	}

	public void setFloat(Context context, E propName, Float value) {
		SharedPreferences.Editor editor = editInternal(context);
		editor.putFloat(propName.propName(), value);
		editor.commit();
	}

	/**
	 * A missing key and a stored -1 both return defaultValue, so -1 itself can never be read back:
	 * setLong(ctx, key, null) writes -1, and a later getLong(ctx, key, 5) returns 5. getInt
	 * follows the same rule.
	 */
	protected long getLong(Context context, E propName, long defaultValue) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		long r = prefs.getLong(propName.propName(), -1);
		return r != -1 ? new Long(r) : defaultValue;
	}

	protected int getInt(Context context, E propName, int defaultValue) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		int r = prefs.getInt(propName.propName(), -1);
		return r != -1 ? new Integer(r) : defaultValue;
	}

	protected void setLong(Context context, E propName, Long value) {
		SharedPreferences.Editor editor = editInternal(context);
		editor.putLong(propName.propName(), value == null ? -1 : value.longValue());
		editor.commit();
	}

	protected void setInt(Context context, E propName, Integer value) {
		SharedPreferences.Editor editor = editInternal(context);
		editor.putInt(propName.propName(), value == null ? -1 : value.intValue());
		editor.commit();
	}

	protected Boolean getBoolean(Context context, E propName, boolean defaultValue) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(propName.propName(), defaultValue);
	}

	protected void setBoolean(Context context, E propName, boolean value) {
		SharedPreferences.Editor editor = editInternal(context);
		editor.putBoolean(propName.propName(), value);
		editor.commit();
	}

	/**
	 * The stored string, or defaultValue.toString() when the key is absent, is looked up by
	 * constant name in cl. defaultValue must be non-null, and a stored name that matches no
	 * constant makes Enum.valueOf throw IllegalArgumentException.
	 */
	public <T extends Enum<T>> T getEnum(Context context, E propName, Enum<T> defaultValue, Class<T> cl) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return Enum.valueOf(cl, prefs.getString(propName.propName(), defaultValue.toString()));
	}

	/**
	 * Only ClientData can build one, through edit(); each put queues on the wrapped editor, and
	 * nothing is saved until commit(). putFloat and putLong unbox their argument, so it must not
	 * be null.
	 */
	public static class EditorWrapper<W extends SharedPrefProps> {
		private final SharedPreferences.Editor e;

		private EditorWrapper(SharedPreferences.Editor e) {
			this.e = e;
		}

		public void remove(W prop) {
			e.remove(prop.propName());
		}

		public void putBoolean(W prop, boolean b) {
			e.putBoolean(prop.propName(), b);
		}

		public void putString(W prop, String s) {
			e.putString(prop.propName(), s);
		}

		public void putFloat(W prop, Float f) {
			e.putFloat(prop.propName(), f);
		}

		public void putLong(W prop, Long l) {
			e.putLong(prop.propName(), l);
		}

		public void commit() {
			e.commit();
		}

	}
}
