/*
 * Presenter type bound to TrafficInfoDetailsModel that adds no methods;
 * TrafficInfoDetailsPresenter implements it.
 */
package hu.obratix.modules.trafficinfo.client;

import hu.obratix.android.view.IPresenter;

public interface ITrafficInfoDetailsPresenter extends
		IPresenter<TrafficInfoDetailsModel> {

}
