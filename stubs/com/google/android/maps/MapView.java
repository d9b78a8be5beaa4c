// Stand-in for the Google Maps v1 add-on's com.google.android.maps.MapView (not served): a plain view, not a map
// renderer.
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
