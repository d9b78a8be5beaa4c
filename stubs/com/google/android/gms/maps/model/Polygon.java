// Stand-in for Google Maps Android API v2's com.google.android.gms.maps.model.Polygon (Play services, not served): a
// polygon kept, and drawn, by the stand-in map.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Polygon {
	private final PolygonOptions options;
	private final List<Polygon> mapPolygons;
	private final View mapView;

	public Polygon(PolygonOptions options, List<Polygon> mapPolygons, View mapView) {
		this.options = options;
		this.mapPolygons = mapPolygons;
		this.mapView = mapView;
	}

	public PolygonOptions getOptions() {
		return options;
	}

	public void remove() {
		mapPolygons.remove(this);
		mapView.invalidate();
	}
}
