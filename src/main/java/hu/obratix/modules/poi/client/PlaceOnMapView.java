/*
 * Shows one place from the ACTIVITY_DATA extra on a Google map, building the view in onCreate when
 * Play Services are available, or later in onResume. If the item has both coordinates it gets a
 * marker, the camera zooms to it and the navigate button is shown; otherwise the button is hidden
 * and a short message appears. A marker click opens the details dialog with the item's description
 * and MapUtilOld's position. navigateToPoi hands the same point to MapUtilOld for routing.
 */
package hu.obratix.modules.poi.client;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import hu.obratix.android.view.IActivityView;
import hu.obratix.base.R;
import hu.obratix.core.intf.HasPhoto;
import hu.obratix.core.intf.LatLongItem;
import hu.obratix.poi.vo.PoiDetailsVO;
import hu.obratix.poi.vo.PoiVO;

import java.io.Serializable;

public class PlaceOnMapView extends FragmentActivity implements IActivityView {
    final int RQS_GooglePlayServices = 1;
    private GoogleMap mapView = null;
    private TextView choosedPlaceName;
    private ImageButton navigateButton;
    /**
     * Created in onCreate before the view is built, so the click listener and onStop always find
     * it set.
     */
    MapUtilOld mapUtil;

    private boolean isViewCreated;
    private LatLongItem listItem;
    private String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.place_on_map_v2_view);

        int resultCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getApplicationContext());
        // Looked up before the Play Services check because onResume hides it even when
        // createTheView never ran.
        navigateButton = (ImageButton) this.findViewById(R.id.btnNavigate);
        mapUtil = new MapUtilOld(this);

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

        if (resultCode == ConnectionResult.SUCCESS && !isViewCreated) {
            createTheView();
            isViewCreated = true;
        }
        else if (resultCode != ConnectionResult.SUCCESS || !isViewCreated) {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                    RQS_GooglePlayServices);
            if (errorDialog != null) {
                errorDialog.show();
            }
            navigateButton.setVisibility(View.GONE);
        }
    }

    private void createTheView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapview);
        mapView = mapFragment.getMap();

        UiSettings uiSettings = mapView.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);

        mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mapView.setMyLocationEnabled(true);

        choosedPlaceName = (TextView) this.findViewById(R.id.choosedPlaceName);
        // Reset on each build; only a LatLongItem extra sets it, and any other type leaves the
        // screen without a place.
        listItem = null;

        Serializable obj = getIntent().getSerializableExtra("ACTIVITY_DATA");
        if (obj instanceof LatLongItem) {
            listItem = (LatLongItem) obj;
        }

        if (obj instanceof HasPhoto) {
            HasPhoto photo = (HasPhoto) obj;
        }
        if (listItem != null && listItem.getName() != null) {
            choosedPlaceName.setText(listItem.getName());
        }
        // Description for the details dialog; other extra types get an empty string.
        if (obj instanceof PoiVO) {
            description = ((PoiVO) obj).getDescription();
        }
        else if (obj instanceof PoiDetailsVO) {
            description = ((PoiDetailsVO) obj).getDescription();
        }
        else {
            description = "";
        }

        // Both coordinates are required; if either is missing the navigate button is hidden and
        // msg_no_poi is shown instead of a marker.
        if (listItem != null && listItem.getLatitude() != null && listItem.getLongitude() != null) {

            LatLng point = new LatLng(listItem.getLatitude(), listItem.getLongitude());

            String poiName = "";
            if (listItem.getName() == null) {
                ;
            }
            else {
                poiName = listItem.getName();
            }

            String poiAddr = "";
            if (listItem.getAddress() == null) {
                ;
            }
            else {
                poiAddr = listItem.getAddress();
            }

            // Zoom 15, closer than the list screen's 13, centered on the single point.
            mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));

            MarkerOptions marker = new MarkerOptions().position(point).title(listItem.getName())
                    .snippet(listItem.getAddress());

            mapView.addMarker(marker);
            navigateButton.setVisibility(View.VISIBLE);
        } else {
            navigateButton.setVisibility(View.GONE);
            Toast.makeText(this, R.string.msg_no_poi, Toast.LENGTH_SHORT).show();
        }
        
        // Returning true consumes the click, so the details dialog replaces the default info
        // window.
        mapView.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker paramMarker) {
                PoiDetailsDialog pdd = new PoiDetailsDialog(PlaceOnMapView.this, paramMarker,
                        description, mapUtil.myLocation);
                pdd.show();
                return true;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(getLocalClassName(), "onStop");
        mapUtil.onStop();
    }

    /**
     * The View argument is ignored. Does nothing when the item lacks a coordinate; otherwise
     * passes the point to MapUtilOld with true as its first argument.
     */
    public void navigateToPoi(View view) {
        if (listItem != null && listItem.getLatitude() != null && listItem.getLongitude() != null) {
            LatLng gp = new LatLng(listItem.getLatitude(), listItem.getLongitude());
            mapUtil.navigateToPoi(true, gp);
        }
    }

    @Override
    public String getScreenCode() {
        // Screen identifier, distinct from the list screen's map_multiple_places.
        return "map_single_place";
    }
}
