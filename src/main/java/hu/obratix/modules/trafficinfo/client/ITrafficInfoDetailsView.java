/*
 * View type that adds nothing to IBaseView; TrafficInfoDetailsView implements it.
 */
package hu.obratix.modules.trafficinfo.client;

import hu.obratix.android.view.IBaseView;

public interface ITrafficInfoDetailsView extends IBaseView {
}
