/*
 * Lets a host receive the distance moved and expose its location.
 */
package hu.obratix.modules.poi.client;

import android.location.Location;

public interface ObratixLocationListener {

    void onLocationChanged(Double distance);

    Location getOwnLocation();
}
