/*
 * View contract for the poll option detail screen; it adds nothing to IBaseView.
 */
package hu.obratix.modules.poll.polloption.client;

import hu.obratix.android.view.IBaseView;

public interface IPollOptionDetailView extends IBaseView {

}
