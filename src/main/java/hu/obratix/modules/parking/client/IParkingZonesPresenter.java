/*
 * Presenter contract tying the parking zones screen to its model type.
 */
package hu.obratix.modules.parking.client;

import hu.obratix.android.view.IPresenter;

public interface IParkingZonesPresenter extends IPresenter<ParkingZonesModel>
{
}
