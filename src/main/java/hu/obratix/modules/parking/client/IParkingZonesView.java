/*
 * View contract for the parking zones screen, adding nothing to the base view.
 */
package hu.obratix.modules.parking.client;

import hu.obratix.android.view.IBaseView;

public interface IParkingZonesView extends IBaseView
{
	
}
