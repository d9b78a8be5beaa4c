/*
 * Activity that lets the user pick a location on a Google Maps v2 map and return it to its caller.
 * The intent may carry a screen title and a previously chosen SelectPlaceResultVO, which is shown
 * as a marker with the camera moved onto it. Each map tap moves a single marker, looks the point's
 * address up through LocationUtil and enables the OK button. selectPlace returns the marker
 * position and the displayed name with result code 200, Back returns the preset value unchanged,
 * and the location updates requested at creation are removed in onDestroy.
 */
package hu.obratix.modules.poi.client;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import hu.obratix.android.view.IActivityView;
import hu.obratix.android.view.TitleBarFragment;
import hu.obratix.base.R;

import java.util.List;

import roboguice.activity.RoboFragmentActivity;

public class SelectPlaceOnMapView extends RoboFragmentActivity implements IActivityView {

    /**
     * Result code used by selectPlace and also by onBackPressed when a preset place was passed in.
     */
    public static final int ACTIVITY_RESULT_PLACE_SELECTED = 200;
    /**
     * Extra key used in both directions: the caller may pass a preset place under it, and the
     * chosen place is returned under it.
     */
    public static final String SELECT_PLACE_VO = "selectPlaceVO";
    /**
     * Optional extra holding the title bar text; the title is changed only when it is present and
     * non-null.
     */
    public static final String ACTIVITY_TITLE = "activityTitle";


    public Button btnSelectOk;
    public TextView choosedPlaceName;
    public TextView choosedPlaceLatLon;

    private GoogleMap mapView = null;
    private LocationListener locationListener=null;
    /**
     * The single marker for the chosen place; null means nothing is marked yet, which also lets
     * the first location fix move the camera.
     */
    private Marker selectedPoiMarker = null;
    /**
     * Set by the first fix, so later fixes no longer move the camera away from where the user is
     * looking.
     */
    private boolean cameraCentredOnFix = false;

    public LocationListener getLocationListener() {
        return locationListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_place_on_map_v2_view);

        choosedPlaceName    = (TextView)findViewById(R.id.choosedPlaceName);
        choosedPlaceLatLon  = (TextView)findViewById(R.id.choosedPlaceLatLon);
        btnSelectOk = (Button)findViewById(R.id.btnSelectOk);

        TitleBarFragment fragment = (TitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.title_bar);
        if (getIntent().hasExtra(ACTIVITY_TITLE)){
            String mapTitle = (String) getIntent().getSerializableExtra(ACTIVITY_TITLE);
            if(mapTitle!=null){
                fragment.setScreenTitle(mapTitle);
            }
        }

        mapView = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapview)).getMap();
        UiSettings uiSettings = mapView.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mapView.setMyLocationEnabled(true);

        // Marking the preset place here sets selectedPoiMarker, which keeps the location listener
        // from moving the camera and lets selectPlace work without a tap.
        if (getIntent().hasExtra(SELECT_PLACE_VO)){
            SelectPlaceResultVO spResultVO = (SelectPlaceResultVO) getIntent().getSerializableExtra(SELECT_PLACE_VO);
            double latitude  = spResultVO.getLatitude();
            double longitude = spResultVO.getLongitude();
            String choosedPlaceString = spResultVO.getAddress();
            choosedPlaceName.setText(choosedPlaceString);
            choosedPlaceLatLon.setText("( "+latitude+" , "+longitude+" )");
            LatLng point = new LatLng(latitude,longitude);
            selectedPoiMarker = mapView.addMarker(new MarkerOptions().position(point));
            mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
        }

        final LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // Centres the camera at zoom 15 on the first fix only, and only while no place is
        // marked.
        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                try {
                    System.out.println(location);
                    if (location != null && !cameraCentredOnFix && selectedPoiMarker == null) {
                        cameraCentredOnFix = true;
                        mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(location.getLatitude(), location.getLongitude()), 15));
                    }
                } catch (Exception e) {
                    // Errors inside the callback are printed and swallowed, so a failing fix does
                    // not end the activity.
                    e.printStackTrace();
                }
            }

            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            public void onProviderEnabled(String s) {

            }

            public void onProviderDisabled(String s) {

            }
        };
        // getProviders(false) returns every provider, enabled or not; each one is asked for
        // updates at most every 6000 ms with a minimum distance of 0.
        List<String> locProvs = locationManager.getProviders(false);
        for (String provider : locProvs) {
            locationManager.requestLocationUpdates(provider, 6000, 00, locationListener);
        }

        mapView.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                double lat = point.latitude;
                double lon = point.longitude;
                choosedPlaceLatLon.setText("( "+lat+" , "+lon+" )");
                // The coordinates are shown as the name first; a found address replaces them
                // below.
                choosedPlaceName.setText(""+lat+" , "+lon);
                btnSelectOk.setEnabled(true);

                // The first tap creates the marker; later taps reuse it and only move it.
                if (selectedPoiMarker == null ){
                    selectedPoiMarker = mapView.addMarker(new MarkerOptions().position(point));
                }
                GeoAddressVO myLoc = LocationUtil.getGeoAddress(SelectPlaceOnMapView.this, new GeoAddressVO(lat, lon , null ));
                // The lookup result decides the marker title: the address when one is found,
                // otherwise the "lat, lon" text.
                if (myLoc.getAddress() != null){
                    choosedPlaceName.setText(myLoc.getAddress());
                    selectedPoiMarker.setTitle(myLoc.getAddress());
                    selectedPoiMarker.setPosition(point);
                }else{
                    selectedPoiMarker.setTitle(""+lat + ", " +lon);
                    selectedPoiMarker.setPosition(point);
                    }
                // newLatLng pans to the tapped point while keeping the current zoom.
                mapView.animateCamera(CameraUpdateFactory.newLatLng(point));
            }
        });

    }


    public void selectPlace(View view){
        Intent intent = new Intent();
        // Requires a marker, from the preset extra or a tap; the returned name is whatever
        // choosedPlaceName shows, the address or the coordinate text.
        LatLng position = selectedPoiMarker.getPosition();
        SelectPlaceResultVO spResultVO = new SelectPlaceResultVO(position.latitude,position.longitude,choosedPlaceName.getText().toString());
        intent.putExtra(SELECT_PLACE_VO,spResultVO);
        setResult(ACTIVITY_RESULT_PLACE_SELECTED,intent);
        selectedPoiMarker = null;
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the updates requested in onCreate, so the listener, which refers to this
        // activity's map, is not called after the activity is destroyed.
        if(locationListener!=null){
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onBackPressed() {
        // With a preset place, Back returns it unchanged under the same key and code; without one
        // no result is set, so the caller gets Android's default cancelled result.
        if (getIntent().hasExtra(SELECT_PLACE_VO)){
            SelectPlaceResultVO spResultVO = (SelectPlaceResultVO) getIntent().getSerializableExtra(SELECT_PLACE_VO);
            Intent intent = new Intent();
            intent.putExtra(SELECT_PLACE_VO,spResultVO);
            setResult(ACTIVITY_RESULT_PLACE_SELECTED,intent);
        }
        selectedPoiMarker = null;
        super.onBackPressed();
    }

    @Override
    public String getScreenCode() {
        return "map_select_place";
    }
}
