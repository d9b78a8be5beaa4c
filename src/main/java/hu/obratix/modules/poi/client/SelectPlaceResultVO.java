package hu.obratix.modules.poi.client;

import java.io.Serializable;

/**
 * The place picked on SelectPlaceOnMapView, passed in and returned as the "selectPlaceVO" extra.
 */
public class SelectPlaceResultVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private final double latitude;
	private final double longitude;
	private final String address;

	public SelectPlaceResultVO(double latitude, double longitude, String address) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddress() {
		return address;
	}
}
