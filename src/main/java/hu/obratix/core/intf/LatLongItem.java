/*
 * Something placed by coordinates, with a name, an address, and latitude and longitude as boxed
 * Doubles that may be null.
 */
package hu.obratix.core.intf;

public interface LatLongItem {
	public String getName();
	
	public String getAddress();
	
	public Double getLatitude();
	
	public Double getLongitude();
}
