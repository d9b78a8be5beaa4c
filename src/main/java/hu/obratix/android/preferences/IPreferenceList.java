/*
 * Declares one method that returns an array of preference XML resource ids.
 */
package hu.obratix.android.preferences;

public interface IPreferenceList {
    
    int[] preferenceXmls();

}
