// Stand-in for Google Maps Android API v2's com.google.android.gms.maps.model.BitmapDescriptorFactory (Play services,
// not served).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

	public static BitmapDescriptor fromBitmap(Bitmap image) {
		return new BitmapDescriptor(image);
	}
}
