package hu.obratix.core.util;

/**
 * Distances between latitude/longitude points.
 */
public class LatLongUtil {

	private static final double EARTH_RADIUS_KM = 6371.0;

	/**
	 * Great-circle (haversine) distance of two points given in degrees, in km rounded to 10 m,
	 * e.g. 1.53.
	 */
	public static Double getDistance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		double km = EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return Math.round(km * 100) / 100.0;
	}

}
