/*
 * Fills in a GeoAddressVO through the platform Geocoder. If the object has coordinates, they are
 * turned into a postal code, city, street and combined address. Otherwise its address text is
 * turned into coordinates and the same fields.
 */
package hu.obratix.modules.poi.client;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

public class LocationUtil {

	/**
	 * Changes and returns the same object, and coordinates take priority. If it has neither both
	 * coordinates nor an address, it comes back unchanged.
	 */
	public static GeoAddressVO getGeoAddress(Context context, GeoAddressVO addressData) {
		Geocoder geoCode = new Geocoder(context);

		if (addressData.getLatitude() != null && addressData.getLongitude() != null) {
			try {
				// Only one match is requested, and a null or empty result leaves every field as it
				// was.
				final List<Address> addrList = geoCode.getFromLocation(addressData.getLatitude().doubleValue(), addressData.getLongitude().doubleValue(), 1);
				if (addrList != null && addrList.size() != 0) {
				    final Address address = addrList.get(0);
				    final String addrPostalCode = address.getPostalCode();
				    final String addrCity = address.getLocality();
				    // The street is taken from address line index 1, the second line.
				    final String addrStreet = address.getAddressLine(1);

					// The combined text is postal code, space, city, comma, street: postal code P,
					// city C and street S give "P C,S". A null part is written as the text null.
					addressData.setAddress(new StringBuilder(String.valueOf(addrPostalCode)).append(" ").append(addrCity).append(",").append(addrStreet).toString());
					addressData.setPostalCode(addrPostalCode);
					addressData.setCity(addrCity);
					addressData.setStreet(addrStreet);
				}
			} catch (IOException e) {
				// A geocoder I/O failure is only printed to standard error, and the object is
				// returned with the fields it already had.
				System.err.println("LocationUtil.getGeoAddress()");
				System.err.println(e);
			}
		} else if (addressData.getAddress() != null) {
			try {
				final List<Address> addressList = geoCode.getFromLocationName(addressData.getAddress(), 1);
				if (addressList != null && addressList.size() != 0) {
					Address address = addressList.get(0);
					final String addrPostalCode = address.getPostalCode();
					final String addrCity = address.getLocality();
					final String addrStreet = address.getAddressLine(1);

					addressData.setAddress(new StringBuilder(String.valueOf(addrPostalCode)).append(" ").append(addrCity).append(",").append(addrStreet).toString());

					// Coordinates are written back only on this path, from the first match.
					addressData.setLatitude(address.getLatitude());
					addressData.setLongitude(address.getLongitude());

					addressData.setPostalCode(addrPostalCode);
					addressData.setCity(addrCity);
					addressData.setStreet(addrStreet);
				}
			} catch (IOException e) {
				System.err.println("LocationUtil.getGeoAddress()");
				System.err.println(e);
			}
		}
		return addressData;
	}

}
