/*
 * Key type for ClientData: propName() gives the preference key string.
 */
package hu.obratix.android.sharedprefs;

public interface SharedPrefProps {
	public String propName();
}
