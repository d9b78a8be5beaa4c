// Stand-in for Google Maps Android API v2's com.google.android.gms.maps.CameraUpdate (Play services, not served):
// where the camera goes; a null zoom keeps the current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	final LatLng target;
	final Float zoom;

	CameraUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
