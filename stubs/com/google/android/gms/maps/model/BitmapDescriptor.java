// Stand-in for Google Maps Android API v2's com.google.android.gms.maps.model.BitmapDescriptor (Play services, not
// served): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
	final Bitmap bitmap;

	BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
