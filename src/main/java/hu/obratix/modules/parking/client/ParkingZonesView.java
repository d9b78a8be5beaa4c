/*
 * Shows parking zones as coloured polygons on a Google map, plus an info dialog that lists each
 * zone's description in its border colour. The map is set up once, in onCreateImpl or else in a
 * later onResumeImpl, and only if Play services are available; isViewCreated guards that. Setup
 * also registers a location listener, which recentres the camera on the first fix only, and asks
 * the presenter to reload. refreshView redraws every zone from the model and centres the camera on
 * the bounds of the points that ZoomCalc recorded. onDestroy unregisters the location listener.
 */
package hu.obratix.modules.parking.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.GeneralInfoDialog;
import hu.obratix.android.view.TitleBarFragmentWithButtons;
import hu.obratix.base.R;
import hu.obratix.poi.vo.MapLayerPointVO;
import hu.obratix.poi.vo.MapLayerVO;

import java.util.List;

public class ParkingZonesView extends
		BaseFragmentActivity<IParkingZonesPresenter,  ParkingZonesModel>
		implements IParkingZonesView
{
	public final static String ACTIVITY_TITLE = "parkingZonesView";
	private GoogleMap mapView = null;
	private LocationListener locationListener = null;
	/**
	 * Request code handed to the Play services error dialog.
	 */
	final int RQS_GooglePlayServices = 1;
	/**
	 * Set once the map is configured, so onResumeImpl does not set it up twice.
	 */
	boolean isViewCreated = false;
	
	@Inject
	private IParkingZonesPresenter presenter;

	@Override
	public void onCreateImpl(Bundle savedInstanceState)
	{
		super.afterOnCreate(R.layout.parking_zones_view, presenter,
				new ParkingZonesModel(), R.string.title_parking_zones);
		
		// Without Play services the map fragment is not used, and only the title bar button is
		// wired.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
		if( resultCode == ConnectionResult.SUCCESS ) {
			mapView = ((com.google.android.gms.maps.SupportMapFragment)getSupportFragmentManager().
					findFragmentById(R.id.mapview)).getMap();
			UiSettings uiSettings = mapView.getUiSettings();
			uiSettings.setZoomControlsEnabled(true);
			mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			mapView.setMyLocationEnabled(true);
			addLocationListener();
			// Runs only after the map exists and the listener is registered.
			presenter.onRemoteFilterChange();
			isViewCreated = true;
		}
		else {
			GooglePlayServicesUtil.getErrorDialog(resultCode, this, RQS_GooglePlayServices);
		}
		
		TitleBarFragmentWithButtons fragment = (TitleBarFragmentWithButtons) getSupportFragmentManager()
				.findFragmentById(R.id.title_bar);
		fragment.seCustomButton(R.drawable.icon_information, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				GeneralInfoDialog generalInfoDialog = new GeneralInfoDialog(
						ParkingZonesView.this, R.string.title_parking_zones);
				LinearLayout content = generalInfoDialog.getContent();
				content.setPadding(10, 10, 10, 10);
				// The list stays null until data arrives, and then the dialog shows only the
				// closing note.
				if( model.getParkingZoneVoList() != null ) {
					for(MapLayerVO parkingVo : model.getParkingZoneVoList()) {
						TextView textView = new TextView(ParkingZonesView.this);
						textView.setText(parkingVo.getDescription()+" ("+parkingVo.getName()+")");
						textView.setPadding(10, 10, 10, 10);
						try {
							// Expects "#RRGGBB", reading each channel as two hex digits: "#FF8800"
							// gives rgb(255, 136, 0). Non-hex digits throw NumberFormatException,
							// which is printed, and the row keeps its default background.
							String colorStr = parkingVo.getBorderColor();
							String r = colorStr.substring(1, 3);
							String g = colorStr.substring(3, 5);
							String b = colorStr.substring(5, 7);
							textView.setBackgroundColor(Color.rgb(Integer.parseInt(r, 16), Integer.parseInt(g, 16), Integer.parseInt(b, 16)));
						}
						catch(NumberFormatException e)
						{
							e.printStackTrace();
						}
						content.addView(textView);
					}
				}
				TextView textView = new TextView(ParkingZonesView.this);
				textView.setText("Az adatok tájékoztató jellegűek.");
				textView.setPadding(10, 10, 10, 10);
				content.addView(textView);
				
				generalInfoDialog.show();
			}
		});
	}

	@Override
	public void refreshView()
	{
		if( model.getParkingZoneVoList() != null )
		{
			addPoligonesToMap(model.getParkingZoneVoList());
		}
	}
	
	private void addPoligonesToMap(List<MapLayerVO> parkingVoList)
	{
		// polygon is non-null only after an earlier draw. mapView.clear() then removes every
		// shape, not just the last polygon held in the field.
		if(polygon != null) {
			polygon.remove();
			polygon = null;
			mapView.clear();
		}
		
		for(MapLayerVO parkingVo : parkingVoList)
		{
			List<MapLayerPointVO> parkingZoneL = parkingVo.getPoints();
			// Zones with no points draw nothing and add nothing to the camera bounds.
			if(parkingZoneL.size() > 0) {
				polygonOptions = new PolygonOptions();
				for(MapLayerPointVO position : parkingZoneL) {
					MarkerOptions marker = new MarkerOptions();
					LatLng latLng = new LatLng(position.getLatitude(), position.getLongitude());
					marker.position(latLng);
					
					// The marker is used only to carry the position; no marker is added to the
					// map.
					polygonOptions.add(marker.getPosition());
					
					zoomCalc.addPoint(latLng);
				}
				// Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"; the fill colour can carry
				// transparency this way.
				polygonOptions.strokeColor(android.graphics.Color.parseColor(parkingVo.getBorderColor()));
				polygonOptions.strokeWidth(2);
				polygonOptions.fillColor(android.graphics.Color.parseColor(parkingVo.getFillColor()));
				polygon = mapView.addPolygon(polygonOptions);
			}
		}
		
		// zoomCalc is a field, so the points from earlier calls stay counted, and its centre stays
		// null until at least one point is recorded.
		LatLng center = zoomCalc.getCenter();
		if(center != null) {
			mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 13));
		}
	}
	
	@Override
	protected void onResumeImpl()
	{
		// A failure in the base resume is printed and does not stop the map check below.
		try
		{
			super.onResumeImpl();
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getApplicationContext());
		// This covers the case where Play services were missing in onCreateImpl and are available
		// now. refreshView draws any data already in the model before the reload is requested.
		if (resultCode == ConnectionResult.SUCCESS && !isViewCreated) {
			mapView = ((com.google.android.gms.maps.SupportMapFragment)getSupportFragmentManager().
					findFragmentById(R.id.mapview)).getMap();
			UiSettings uiSettings = mapView.getUiSettings();
			uiSettings.setZoomControlsEnabled(true);
			mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			mapView.setMyLocationEnabled(true);
			addLocationListener();
			refreshView();
			presenter.onRemoteFilterChange();
			isViewCreated = true;
		} else if (resultCode == ConnectionResult.SUCCESS && isViewCreated) {
			// OK, do nothing
		} else {
			android.app.Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this,
					RQS_GooglePlayServices);
			if (errorDialog != null) {
				errorDialog.show();
			}
		}

	}
	
	@Override
	public void onDestroy()
	{
		Log.i(getLocalClassName(), "onDestroy");
		super.onDestroy();
		// The listener is registered with every provider, so a single removeUpdates call stops
		// them all.
		if(locationListener != null) {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locationManager.removeUpdates(locationListener);
		}
	}
	
	public void addLocationListener() {
		Log.i(getClass().getSimpleName(), "! - addLocationListener hozzáadva - !");
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    
        locationListener = new LocationListener(){
			@Override
			public void onLocationChanged(Location location)
			{
				try {
					// Only the first fix moves the camera, to zoom 13. Later fixes are ignored, so
					// the camera does not keep jumping away from where the user has panned.
					if(firstCenter) {
						myLocation = location;
						System.out.println(location);
						mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(
								new LatLng(location.getLatitude(), location.getLongitude()), 
								13));
						firstCenter = false;
					}
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onProviderDisabled(String provider)
			{
				
			}

			@Override
			public void onProviderEnabled(String provider)
			{
				
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras)
			{
				
			}};
			
        // getProviders(false) also returns disabled providers, so updates are requested from every
        // one of them, at most every 6000 ms and with no minimum distance.
        List<String> locProvs = locationManager.getProviders(false);
        for(String provider : locProvs) {
        	locationManager.requestLocationUpdates(provider, 6000, 0, locationListener);
        }
	}

	@Override
	public String getScreenCode()
	{
		return "parking_zones_view";
	}

	private AlertDialog.Builder theBuilder;

	/**
	 * i selects the message: 1 asks the user to enable locating, and 2 says location data is
	 * awaited. Any other value shows a dialog with no message or buttons.
	 */
	private void runDialog(int i)
	{
		theBuilder = new AlertDialog.Builder(this);
		if (i == 1)
		{
			theBuilder.setMessage(R.string.msg_allow_locating_hard);
			theBuilder.setPositiveButton(R.string.btn_enable,
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivityForResult(intent, 1);
							// Records that the user was sent to the location settings.
							waitingPoi = true;
						}
					});
			theBuilder.setNegativeButton(R.string.btn_cancel,
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.dismiss();
						}
					});
		} else if (i == 2)
		{
			theBuilder.setMessage(R.string.msg_waiting_location_data);
			theBuilder.setPositiveButton(R.string.btn_local_settings,
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivityForResult(intent, 1);
						}
					});
			theBuilder.setNegativeButton(R.string.btn_waiting,
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.dismiss();
						}
					});
		}
		AlertDialog alert = theBuilder.create();
		alert.show();
	}

	public LocationListener getLocationListener()
	{
		return this.locationListener;
	}
	
	/**
	 * Tracks the latitude/longitude box around the points added. The minimums start at
	 * Double.MAX_VALUE and the maximums at -Double.MAX_VALUE, so the first point sets all four
	 * edges.
	 */
	static class ZoomCalc {
		double minLat = Double.MAX_VALUE;
		double minLng = Double.MAX_VALUE;
		double maxLat = -Double.MAX_VALUE;
		double maxLng = -Double.MAX_VALUE;
		int cnt = 0;
		
		public LatLngBounds getBounds() {
			return cnt == 0 ? null : 
				new LatLngBounds(
						new LatLng(minLat, minLng),
						new LatLng(maxLat, maxLng));
		}
		
		public LatLng getCenter() {
			// Midpoint of the box: points (47.0, 19.0) and (47.2, 19.2) give (47.1, 19.1).
			return cnt == 0 ? null :new LatLng((maxLat + minLat) / 2, (maxLng + minLng) / 2);
		}
		
		public void addPoint(LatLng point) {
			// Only the first six points are recorded (cnt 0 to 5), and later points are dropped
			// without changing the box.
			if(cnt > 5) return;
			if(point.latitude < minLat ) {
				minLat = point.latitude;
			}
			if(point.latitude > maxLat ) {
				maxLat = point.latitude;
			}
			if(point.longitude < minLng ) {
				minLng = point.longitude;
			}
			if(point.longitude > maxLng ) {
				maxLng = point.longitude;
			}
			++cnt;
		}
	}
	
	/**
	 * Holds only the most recently added polygon and serves as the "something is drawn" flag.
	 */
	Polygon polygon;
	PolygonOptions polygonOptions ;
	private ZoomCalc zoomCalc = new ZoomCalc();
	/**
	 * Set to the first location fix received.
	 */
	Location myLocation = null;
	boolean waitingPoi = false;
	/**
	 * Cleared after the first fix has centred the camera.
	 */
	boolean firstCenter = true;
}
