/*
 * Marker view interface for place details, adding nothing to IBaseView.
 */
package hu.obratix.modules.poi.client;

import hu.obratix.android.view.IBaseView;

public interface IPoiDetailsView extends IBaseView {

}
