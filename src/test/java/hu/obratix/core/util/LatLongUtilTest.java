package hu.obratix.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LatLongUtilTest {

	/**
	 * "Sort by distance" compares these values: they must be kilometres along the earth, where at
	 * latitude 47 a degree of longitude is shorter than a degree of latitude.
	 */
	@Test
	public void distancesInKmOrderPlacesByNearness() {
		// Budapest - Debrecen, about 194 km
		assertEquals(194.0, LatLongUtil.getDistance(47.4979, 19.0402, 47.5316, 21.6273), 2.0);
		Double north = LatLongUtil.getDistance(47.5, 21.6, 48.0, 21.6);
		Double east = LatLongUtil.getDistance(47.5, 21.6, 47.5, 22.2);
		assertEquals(55.6, north, 0.2);
		assertTrue(east.compareTo(north) < 0);
	}

}
