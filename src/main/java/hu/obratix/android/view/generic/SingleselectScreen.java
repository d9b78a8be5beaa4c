package hu.obratix.android.view.generic;

import hu.obratix.core.intf.ListItem;

/**
 * The Interface SingleselectScreen.
 * 
 * @param <T>
 *            the generic type
 */
public interface SingleselectScreen<T extends ListItem> {

	/**
	 * Selection done.
	 * 
	 * @param selected
	 *            the selected
	 * @return true, if successful
	 */
	boolean selectionDone(final T selected);

}
