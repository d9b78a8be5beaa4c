/*
 * Shows a list of places as markers on a Google map, building the map in onCreate when Play
 * Services are available, or later in onResume if they were missing then. createTheView reads the
 * ACTIVITY_DATA extra, picks one list kind from its elements, adds a marker for each item that has
 * coordinates, and centers the camera on the bounding box that ZoomCalc builds from the first
 * points. A location listener stores the first fix in myLocation, which the marker details dialog
 * and navigateToPoi use as the route start. Institution markers keep their description in
 * institutionHash, and a click looks it up again by title and position.
 */
package hu.obratix.modules.poi.client;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import hu.obratix.android.util.DocumentUtil;
import hu.obratix.android.view.IActivityView;
import hu.obratix.base.R;
import hu.obratix.core.intf.LatLongItem;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.poi.vo.PoiDetailsVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlaceListOnMapView extends FragmentActivity implements IActivityView {
    /**
     * Key of the optional intent extra whose value is shown as the title in choosedPlaceName.
     */
    public static final String ACTIVITY_TITLE = "placeListOnMapView";
    /**
     * Request code handed to the Play Services error dialog.
     */
    final int RQS_GooglePlayServices = 1;
    /**
     * Rebuilt on each runDialog call, so it holds only the dialog most recently assembled.
     */
    private AlertDialog.Builder theBuilder;
    private GoogleMap mapView = null;
    /**
     * Assigned by addLocationListener; onDestroy unregisters it when it is non-null.
     */
    private LocationListener locationListener = null;
    private TextView choosedPlaceName;
    private ImageButton navigateButton;

    public LocationListener getLocationListener() {
        return locationListener;
    }

    /**
     * Keeps the map from being built twice, since both onCreate and onResume try to build it when
     * Play Services are available.
     */
    private boolean isViewCreated;
    /**
     * Becomes true as soon as one marker is placed, in any of the three list modes.
     */
    boolean isPoi = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.place_on_map_v2_view);

        int resultCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getApplicationContext());

        // When Play Services are missing here, the view stays unbuilt and onResume shows the error
        // dialog instead.
        if (resultCode == ConnectionResult.SUCCESS) {
            createTheView();
            isViewCreated = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int resultCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getApplicationContext());

        // Builds the view late if Play Services became available only after onCreate.
        if (resultCode == ConnectionResult.SUCCESS && !isViewCreated) {
            createTheView();
            isViewCreated = true;
        }
        else if (resultCode != ConnectionResult.SUCCESS || !isViewCreated) {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, RQS_GooglePlayServices);
            if (errorDialog != null) {
                errorDialog.show();
            }
        }
    }

    /**
     * Called at most once per activity instance because isViewCreated guards it. It wires the map
     * fragment, the title bar and the markers from the intent data.
     */
    private void createTheView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapview);
        mapView = mapFragment.getMap();

        UiSettings uiSettings = mapView.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mapView.setMyLocationEnabled(true);

        choosedPlaceName = (TextView) this.findViewById(R.id.choosedPlaceName);
        navigateButton = (ImageButton) this.findViewById(R.id.btnNavigate);
        // Hidden for the whole life of this screen; nothing in this class shows it again.
        navigateButton.setVisibility(View.GONE);

        Serializable collectionData = getIntent().getSerializableExtra("ACTIVITY_DATA");
        if (getIntent().hasExtra(ACTIVITY_TITLE)) {
            String actTitle = (String) getIntent().getSerializableExtra(ACTIVITY_TITLE);
            // A resource value of "-" means no custom typeface; any other value is used as an
            // asset path for the bar font.
            if (!getResources().getString(R.string.place_list_bar_typeface).equals("-")) {
                Typeface tf = Typeface.createFromAsset(getAssets(),
                        getResources().getString(R.string.place_list_bar_typeface));
                choosedPlaceName.setTypeface(tf);
            }
            choosedPlaceName.setText(actTitle);
        }

        // Scans elements to find the list kind. A PoiDetailsVO or LatLongItem element sets its
        // list and stops the scan. An InstitutionListItemVO match keeps scanning, so a later
        // element of another kind can set a second list. Null elements and other types are
        // skipped, and an empty list sets nothing.
        if (collectionData != null && collectionData instanceof ArrayList) {

            for (Object object : (ArrayList<?>) collectionData) {
                if (object instanceof PoiDetailsVO) {
                    poiVoList = (ArrayList<PoiDetailsVO>) collectionData;
                    break;
                }

                else if (object instanceof InstitutionListItemVO) {
                    institutionListItemVOList = (ArrayList<InstitutionListItemVO>) collectionData;
                }

                else if (object instanceof LatLongItem) {
                    latLongListItemList = (ArrayList<LatLongItem>) collectionData;
                    break;
                }
            }
        }

        // A fresh calculator for each build, so the bounds reflect only this list's points.
        zoomCalc = new ZoomCalc();

        // Only one list is drawn, in the priority POI details, institutions, plain lat/long items,
        // even if the scan set more than one.
        if (poiVoList != null) {
            for (PoiDetailsVO poiVo : poiVoList) {
                Bitmap markerBitmap = null;

                // Items with a photo get a custom marker icon scaled by screen density; the rest
                // use the default marker.
                if (poiVo != null && poiVo.getPhoto() != null) {
                    final DisplayMetrics displayMetrics = new DisplayMetrics();
                    this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    markerBitmap = DocumentUtil.getPoiMarker(this, poiVo.getPhoto(),
                            displayMetrics.density);
                }

                // This default point is always replaced before use, because a marker is added only
                // when the item has both coordinates.
                double latitude = 47.534109; // FIXME: konstansokon keresztül
                                             // állítani
                double longitude = 21.645165;
                LatLng point = new LatLng(latitude, longitude);

                if (poiVo != null && poiVo.getLatitude() != null && poiVo.getLongitude() != null) {

                    point = new LatLng(poiVo.getLatitude(), poiVo.getLongitude());

                    // A null name or address becomes an empty string, so the marker title and
                    // snippet are never null.
                    String poiName = "";
                    if (poiVo.getName() == null) {
                        ;
                    }
                    else {
                        poiName = poiVo.getName();
                    }

                    String poiAddr = "";
                    if (poiVo.getAddress() == null) {
                        ;
                    }
                    else {
                        poiAddr = poiVo.getAddress();
                    }
                    isPoi = true;

                    MarkerOptions marker = new MarkerOptions().position(point).title(poiName)
                            .snippet(poiAddr);

                    if (markerBitmap != null)
                        marker.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                    mapView.addMarker(marker);
                    // Every placed marker is offered to zoomCalc, but zoomCalc keeps only the
                    // first six.
                    zoomCalc.addPoint(point);
                }

            }
        }

        else if (institutionListItemVOList != null) {
            // Keyed by the MarkerOptions built here, because the Marker handed to the click
            // listener is a different object; getDescrition matches the two by title and position.
            institutionHash = new HashMap<MarkerOptions, String>();

            for (InstitutionListItemVO poiVo : institutionListItemVOList) {
                double latitude = 47.534109; // FIXME: konstansokon keresztül
                                             // állítani
                double longitude = 21.645165;
                LatLng point = new LatLng(latitude, longitude);
                // Coordinates and address come from the nested POI object, while the title comes
                // from the institution item itself.
                if (poiVo != null && poiVo.getPoi().getLatitude() != null
                        && poiVo.getPoi().getLongitude() != null) {
                    latitude = poiVo.getPoi().getLatitude();
                    longitude = poiVo.getPoi().getLongitude();
                    point = new LatLng(latitude, longitude);

                    String poiName = "";
                    if (poiVo.getName() == null) {
                        ;
                    }
                    else {
                        poiName = poiVo.getName();
                    }

                    String poiAddr = "";
                    if (poiVo.getPoi().getAddress() == null) {
                        ;
                    }
                    else {
                        poiAddr = poiVo.getPoi().getAddress();
                    }
                    isPoi = true;
                    MarkerOptions marker = new MarkerOptions().position(point).title(poiName)
                            .snippet(poiAddr);
                    mapView.addMarker(marker);
                    zoomCalc.addPoint(point);
                    // Other modes leave institutionHash null, so getDescrition yields an empty
                    // description for their markers.
                    institutionHash.put(marker, poiVo.getPoi().getDescription());
                }

            }
        }
        else if (latLongListItemList != null) {

            for (LatLongItem latLongItem : latLongListItemList) {
                double latitude = 47.534109; // FIXME: konstansokon keresztül
                                             // állítani
                double longitude = 21.645165;
                LatLng point = new LatLng(latitude, longitude);
                if (latLongItem != null && latLongItem.getLatitude() != null
                        && latLongItem.getLongitude() != null) {
                    latitude = latLongItem.getLatitude();
                    longitude = latLongItem.getLongitude();
                    point = new LatLng(latitude, longitude);

                    String poiName = "";
                    if (latLongItem.getName() == null) {
                        ;
                    }
                    else {
                        poiName = latLongItem.getName();
                    }

                    // Plain lat/long items carry no address here, so the snippet is always empty.
                    String poiAddr = "";
                    isPoi = true;
                    MarkerOptions marker = new MarkerOptions().position(point).title(poiName)
                            .snippet(poiAddr);
                    mapView.addMarker(marker);
                    zoomCalc.addPoint(point);
                }

            }
        }

        // The center is the midpoint of the kept points' bounding box. It is null when no marker
        // was placed, and then the camera stays where the map put it.
        LatLng center = zoomCalc.getCenter();
        if (center != null) {
            mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 13));
        }
        // Added after the initial camera move, so the first fix later re-centers the map on the
        // user at the same zoom.
        addLocationListener();

        // Returning true consumes the click, so the details dialog replaces the map's default info
        // window and camera move; myLocation may still be null if no fix has arrived yet.
        mapView.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker paramMarker) {
                String description = getDescrition(paramMarker);
                PoiDetailsDialog pdd = new PoiDetailsDialog(PlaceListOnMapView.this, paramMarker,
                        description, myLocation);
                pdd.show();
                return true;
            }

        });
    }

    /**
     * Compares the clicked marker's title and LatLng value with each stored MarkerOptions; when
     * two entries share both, the first found in hash order wins. Returns an empty string when
     * nothing matches or when institutions are not shown.
     */
    private String getDescrition(Marker paramMarker) {
        String title = paramMarker.getTitle();
        LatLng point = paramMarker.getPosition();
        String description = "";
        if (institutionHash != null) {
            for (MarkerOptions marker : institutionHash.keySet()) {
                String markerTitle = marker.getTitle();
                LatLng markerPoint = marker.getPosition();
                if (title.equals(markerTitle) && point.equals(markerPoint)) {
                    description = institutionHash.get(marker);
                    break;
                }
            }
        }
        return description;
    }

    @Override
    public void onDestroy() {
        Log.i(getLocalClassName(), "onDestroy");
        super.onDestroy();
        // Stops the updates registered in addLocationListener so they do not outlive the activity.
        if (locationListener != null) {
            LocationManager locationManager = (LocationManager) this
                    .getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Opens a maps directions URL from a start point to gp. The start is myLocation once a fix has
     * arrived. Otherwise, with no usable provider enabled, dialog 1 asks the user to enable
     * locating. If a provider is enabled, the best one's last known location is used; when there
     * is none, waitingPoi is set and dialog 2 is shown.
     */
    public void navigateToPoi(LatLng gp) {
        boolean isOnline = true;

        double mLatitude = gp.latitude;
        double mLongitude = gp.longitude;

        // For example, a start of 47.5,21.6 and a target of 47.6,21.7 give
        // saddr=47.5,21.6&daddr=47.6,21.7 in the URL.
        if (myLocation != null) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="
                    + myLocation.getLatitude() + "," + myLocation.getLongitude() + "&daddr="
                    + mLatitude + "," + mLongitude));
            startActivity(i);
        }
        else if (myLocation == null && !isProviderEnabled(!isOnline)) {
            runDialog(1);
        }
        else {
            LocationManager locationManager = (LocationManager) this
                    .getSystemService(Context.LOCATION_SERVICE);

            Criteria c = new Criteria();
            c.setAccuracy(Criteria.ACCURACY_FINE);
            c.setAltitudeRequired(false);

            boolean gpsEnabled = true;

            // With enabledOnly true, getBestProvider considers only enabled providers;
            // getLastKnownLocation returns null when that provider has no cached fix.
            Location l = locationManager.getLastKnownLocation(locationManager.getBestProvider(c,
                    gpsEnabled));

            if (l != null) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="
                        + l.getLatitude() + "," + l.getLongitude() + "&daddr=" + mLatitude + ","
                        + mLongitude));
                startActivity(i);
            }
            else {
                waitingPoi = true;
                runDialog(2);
            }
        }
    }

    /**
     * The network provider always counts; the GPS provider counts only when isRestricted is false.
     * For example, with only GPS enabled the result is true for false and false for true, and with
     * no enabled providers it is false.
     */
    private boolean isProviderEnabled(boolean isRestricted) {

        LocationManager locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);

        List<String> locProvs;
        boolean result = false;
        // getProviders(true) lists only enabled providers.
        locProvs = locationManager.getProviders(true);
        if (locProvs == null || locProvs.size() == 0) {
            return false;
        }

        for (int i = 0; i < locProvs.size(); i++) {
            if (locProvs.get(i).equals(LocationManager.NETWORK_PROVIDER)) {
                return true;
            }
            else if (!isRestricted && locProvs.get(i).equals(LocationManager.GPS_PROVIDER)) {
                return true;
            }
        }
        return result;
    }

    /**
     * Set only by the first location fix, so it keeps that fix rather than following later ones.
     */
    Location myLocation = null;
    /**
     * Set when navigation has to wait for a position, or when the user opens location settings
     * from dialog 1.
     */
    boolean waitingPoi = false;

    /**
     * Creates the listener and registers it with each provider the device lists, at a minimum
     * interval of 6000 ms and any distance. Only the first fix has an effect: it is stored in
     * myLocation and animates the camera to the user at zoom 13. After that, firstCenter stays
     * false and later fixes are ignored.
     */
    public void addLocationListener() {
        Log.i(getClass().getSimpleName(), "! - addLocationListener hozzáadva - !");
        LocationManager locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

                // Any exception in this callback is printed and swallowed rather than propagated.
                try {
                    if (firstCenter) {

                        myLocation = location;
                        System.out.println(location);

                        mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(location.getLatitude(), location.getLongitude()),
                                (float) 13.0));
                        firstCenter = false;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };

        // getProviders(false) also lists disabled providers, so the listener is registered with
        // those too.
        List<String> lps = locationManager.getProviders(false);

        for (String provider : lps) {
            locationManager.requestLocationUpdates(provider, 6000L, 0, locationListener);
        }
    }

    /**
     * State 1 is for when no location provider is enabled, and offers location settings or cancel.
     * State 2 is for when providers are on but no position is known yet, and offers settings or to
     * keep waiting.
     */
    private void runDialog(int state) {
        theBuilder = new AlertDialog.Builder(this);
        if (state == 1) {
            theBuilder.setMessage(R.string.msg_allow_locating_hard);
            // 1. location provider ki van
            // kapcsolva
            theBuilder.setPositiveButton(R.string.btn_enable, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(myIntent, 1);
                    // Records that a navigation is pending while the user is in the location
                    // settings.
                    waitingPoi = true;
                }
            });

            theBuilder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        }

        else if (state == 2) {
            theBuilder.setMessage(R.string.msg_waiting_location_data);
            // 2. location provider be van kapcsolva,
            // de nem
            // érkezik adat sokáig
            theBuilder.setPositiveButton(R.string.btn_local_settings, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(myIntent, 1);
                }
            });

            theBuilder.setNegativeButton(R.string.btn_waiting, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        }

        AlertDialog alert = theBuilder.create();
        alert.show();
    }

    /**
     * createTheView draws one of these three lists; each holds the intent's own list object, since
     * it is only cast, not copied.
     */
    ArrayList<PoiDetailsVO> poiVoList = null;
    ArrayList<LatLongItem> latLongListItemList = null;
    ArrayList<InstitutionListItemVO> institutionListItemVOList = null;
    HashMap<MarkerOptions, String> poiDetailsHash = null;
    HashMap<MarkerOptions, String> institutionHash = null;
    Double minDistance = Double.MAX_VALUE;

    double minLat = Double.MAX_VALUE;
    double maxLat = Double.MIN_VALUE;
    double minLon = Double.MAX_VALUE;
    double maxLon = Double.MIN_VALUE;
    boolean thisFirst = true;

    /**
     * Replaced with a fresh instance in createTheView before any point is added.
     */
    private ZoomCalc zoomCalc = new ZoomCalc();

    /**
     * Accumulates a latitude/longitude bounding box. The max fields start at the most negative
     * double, so the first point sets both ends of each range.
     */
    static class ZoomCalc {
        double minLat = Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE;
        double maxLng = -Double.MAX_VALUE;
        int cnt = 0;

        public ZoomCalc() {
        }

        /**
         * Returns null until a point has been added.
         */
        public LatLngBounds getBounds() {
            return cnt == 0 ? null : new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat,
                    maxLng));
        }

        /**
         * Midpoint of the box: latitudes 47.0 and 48.0 with longitudes 21.0 and 22.0 give a center
         * of 47.5, 21.5.
         */
        public LatLng getCenter() {
            return cnt == 0 ? null : new LatLng((maxLat + minLat) / 2,
                    (maxLng + minLng) / 2);
        }

        /**
         * Only the first six points count: cnt is 0 through 5 when the check passes and 6
         * afterwards, so the seventh and later points leave the box unchanged.
         */
        public void addPoint(LatLng point) {
            if (cnt <= 5) { // FIXME: konstansba kigyüjteni
                if (point.latitude < minLat) {
                    minLat = point.latitude;
                }
                if (point.latitude > maxLat) {
                    maxLat = point.latitude;
                }
                if (point.longitude < minLng) {
                    minLng = point.longitude;
                }
                if (point.longitude > maxLng) {
                    maxLng = point.longitude;
                }
                ++cnt;
            }
        }
    }

    /**
     * Cleared by the first location fix, so only that fix moves the camera and sets myLocation.
     */
    boolean firstCenter = true;

    /**
     * Fixed screen identifier required by IActivityView.
     */
    @Override
    public String getScreenCode() {
        return "map_multiple_places";
    }
}
