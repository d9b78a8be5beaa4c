/*
 * Marker view contract for the poll details screen, adding nothing to IBaseView.
 */
package hu.obratix.modules.poll.client;

import hu.obratix.android.view.IBaseView;

public interface IPollDetailsActivity extends IBaseView {

}
