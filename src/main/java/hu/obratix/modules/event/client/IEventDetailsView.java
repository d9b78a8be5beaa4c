package hu.obratix.modules.event.client;

import hu.obratix.android.view.IBaseView;

/**
 * View contract for the event details screen, with nothing beyond IBaseView.
 */
public interface IEventDetailsView extends IBaseView {

}
