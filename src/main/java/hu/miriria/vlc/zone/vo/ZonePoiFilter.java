/*
 * Wraps a list of ZoneFilter entries in one serializable object. Because the field is typed
 * ArrayList, only that concrete list class can be stored.
 */
package hu.miriria.vlc.zone.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ZonePoiFilter implements Serializable {
	
	private static final long serialVersionUID = -6054329691968006924L;

	private ArrayList<ZoneFilter> zones;

	public ArrayList<ZoneFilter> getZones() {
		return zones;
	}

	public void setZones(ArrayList<ZoneFilter> zones) {
		this.zones = zones;
	}
	
}
