/*
 * Callback interface that receives CoordinatorEvent objects through notify().
 */
package hu.obratix.android.util;

public interface CoordinatorListener {
	public void notify(CoordinatorEvent event);
}
