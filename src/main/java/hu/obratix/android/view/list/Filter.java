package hu.obratix.android.view.list;

import java.io.Serializable;

/**
 * An interface for filters. Should help storing the selectable filter options
 */
public interface Filter extends Serializable {

	/**
	 * Gets the title.
	 * 
	 * @return the title
	 */
	String getTitle();

	/**
	 * Sets the title.
	 * 
	 * @param title
	 *            the new title
	 */
	void setTitle(String title);

}
