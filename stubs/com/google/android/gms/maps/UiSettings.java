// Stand-in for Google Maps Android API v2's com.google.android.gms.maps.UiSettings (Play services, not served): the
// plain stand-in map keeps the setting; it draws no controls.
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean zoomControlsEnabled = true;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}
}
