/*
 * Activity view contract for the rating screen, adding nothing to IActivityView.
 */
package hu.obratix.modules.rating.client;

import hu.obratix.android.view.IActivityView;

public interface IRatingView extends IActivityView {
	
}
