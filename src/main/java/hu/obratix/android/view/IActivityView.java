/*
 * Marks a screen that can report a code identifying it.
 */
package hu.obratix.android.view;

public interface IActivityView {

	String getScreenCode();

}
