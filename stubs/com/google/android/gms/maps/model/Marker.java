// Stand-in for Google Maps Android API v2's com.google.android.gms.maps.model.Marker (Play services, not served): a
// marker on the stand-in map, shown by a label view (its title, or its icon image) that the map places at its position.
package com.google.android.gms.maps.model;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

public final class Marker {
	private final TextView label;
	private LatLng position;
	private String title;
	private final String snippet;

	public Marker(MarkerOptions options, TextView label) {
		this.label = label;
		position = options.position;
		snippet = options.snippet;
		setTitle(options.title);
		if (options.icon != null) {
			label.setBackground(new BitmapDrawable(label.getResources(), options.icon.bitmap));
		}
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
		label.requestLayout();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		label.setText(title);
	}

	public String getSnippet() {
		return snippet;
	}
}
