// Stand-in for Google Maps Android API v2's com.google.android.gms.maps.GoogleMap (Play services, not served). Not a
// map renderer: a plain view that keeps the markers, polygons and camera the code adds. Points are placed by a flat
// projection around the camera target (256 * 2^zoom pixels per 360 degrees); each marker is a clickable label that
// reaches the OnMarkerClickListener, and a click elsewhere on the view reaches the OnMapClickListener with the tapped
// point (the camera target when clicked without a touch).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	final FrameLayout view;
	private final List<Polygon> polygons = new ArrayList<Polygon>();
	private final UiSettings uiSettings = new UiSettings();
	private LatLng target = new LatLng(0, 0);
	private float zoom = 2;
	private int mapType = MAP_TYPE_NORMAL;
	private boolean myLocationEnabled;
	private OnMarkerClickListener markerClickListener;
	private OnMapClickListener mapClickListener;
	private LatLng touched;

	GoogleMap(Context context) {
		view = new FrameLayout(context) {
			@Override
			protected void onLayout(boolean changed, int l, int t, int r, int b) {
				// Each marker label stands with its bottom centre on its point.
				for (int i = 0; i < getChildCount(); i++) {
					View label = getChildAt(i);
					Point p = toScreen(((Marker) label.getTag()).getPosition());
					int w = label.getMeasuredWidth();
					label.layout(p.x - w / 2, p.y - label.getMeasuredHeight(), p.x - w / 2 + w, p.y);
				}
			}

			@Override
			protected void onDraw(Canvas canvas) {
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				for (Polygon polygon : polygons) {
					PolygonOptions o = polygon.getOptions();
					Path path = new Path();
					for (LatLng point : o.getPoints()) {
						Point p = toScreen(point);
						if (path.isEmpty()) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
					}
					path.close();
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(o.getFillColor());
					canvas.drawPath(path, paint);
					paint.setStyle(Paint.Style.STROKE);
					paint.setColor(o.getStrokeColor());
					paint.setStrokeWidth(o.getStrokeWidth());
					canvas.drawPath(path, paint);
				}
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				touched = toLatLng(event.getX(), event.getY());
				return super.onTouchEvent(event);
			}
		};
		view.setWillNotDraw(false);
		view.setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LatLng point = touched != null ? touched : target;
				touched = null;
				if (mapClickListener != null) mapClickListener.onMapClick(point);
			}
		});
	}

	private double pixelsPerDegree() {
		return 256 * Math.pow(2, zoom) / 360;
	}

	Point toScreen(LatLng point) {
		double s = pixelsPerDegree();
		return new Point((int) Math.round(view.getWidth() / 2 + (point.longitude - target.longitude) * s),
				(int) Math.round(view.getHeight() / 2 - (point.latitude - target.latitude) * s));
	}

	LatLng toLatLng(float x, float y) {
		double s = pixelsPerDegree();
		return new LatLng(target.latitude - (y - view.getHeight() / 2) / s,
				target.longitude + (x - view.getWidth() / 2) / s);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public Marker addMarker(MarkerOptions options) {
		TextView label = new TextView(view.getContext());
		label.setTextColor(Color.WHITE);
		label.setBackgroundColor(Color.rgb(0xD0, 0x30, 0x30));
		label.setPadding(6, 4, 6, 4);
		label.setMinWidth(24);
		label.setMinHeight(24);
		final Marker marker = new Marker(options, label);
		label.setTag(marker);
		label.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
			}
		});
		view.addView(label, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		return marker;
	}

	public Polygon addPolygon(PolygonOptions options) {
		Polygon polygon = new Polygon(options, polygons, view);
		polygons.add(polygon);
		view.invalidate();
		return polygon;
	}

	/**
	 * Removes every marker and polygon.
	 */
	public void clear() {
		view.removeAllViews();
		polygons.clear();
		view.invalidate();
	}

	public void moveCamera(CameraUpdate update) {
		target = update.target;
		if (update.zoom != null) zoom = update.zoom;
		view.requestLayout();
		view.invalidate();
	}

	/**
	 * Moves at once: the stand-in draws no animation.
	 */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}
}
