package hu.obratix.modules.poi.client;

import java.io.Serializable;

/**
 * A place given by coordinates or by address text; LocationUtil.getGeoAddress fills in the other
 * half.
 */
public class GeoAddressVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Double latitude;
	private Double longitude;
	private String address;
	private String postalCode;
	private String city;
	private String street;

	public GeoAddressVO(Double latitude, Double longitude, String address) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
