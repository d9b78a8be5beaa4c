/*
 * Map overlay for the legacy Google Maps v1 library that holds a list of marker items and shows a
 * dialog when one is tapped. ItemizedOverlay reads the items through size() and createItem() and
 * only picks up changes after populate(), so every method that changes the list calls populate()
 * afterwards. Taps on NavigationOverlayItem entries add a Navigate button that hands the point,
 * converted from microdegrees to degrees, to whichever map activity hosts the overlay.
 */
package hu.obratix.modules.poi.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import hu.obratix.base.R;

import java.util.ArrayList;

@Deprecated
public class PoiOnMapOverlay extends ItemizedOverlay<OverlayItem> {

    boolean needNavigateButton = false;

    private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
    /**
     * Only the two-argument constructor sets this; onTap uses it to build the dialog and to choose
     * the navigation target.
     */
    private Context mContext;

    public PoiOnMapOverlay(Drawable defaultMarker) {
        super(defaultMarker);
        populate();
    }

    // constructor that takes the default marker and the hosting context
    public PoiOnMapOverlay(Drawable defaultMarker, Context context) {
        // boundCenterBottom sets the marker's bounds so its bottom centre sits on the item's
        // point, like a pin.
        super(boundCenterBottom(defaultMarker));
        mContext = context;
        populate();
    }


    protected OverlayItem createItem(int i) {
        return mOverlays.get(i);
    }

    // return number of markers on map
    public int size() {
        return mOverlays.size();
    }

    public void clearOverlay() {
        // Resetting the focused index first keeps the superclass from pointing at an item that no
        // longer exists once the list is emptied.
        setLastFocusedIndex(-1);
        mOverlays.clear();
        populate();
        Log.i("-----PoiOnMapOverlay-clear!", "clear");
    }

    public void addOverlay(OverlayItem overlay, Drawable marker) {
        // The item gets its own marker drawable instead of the default; after adding, the
        // drawable's bounds are set bottom-centred like the default marker.
        overlay.setMarker(marker);
        populate();
        mOverlays.add(overlay);

        populate();
        boundCenterBottom(marker);

    }

    public void addOverlay(OverlayItem overlay) {
        populate();
        mOverlays.add(overlay);
        populate();
    }

    // overriding on tap function, called for
    // each marker on tap
    protected boolean onTap(int index) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        // NavigationOverlayItem entries get a Navigate button; any other item gets a dialog with
        // only its title and snippet.
        if (mOverlays.get(index) instanceof NavigationOverlayItem) {

            final NavigationOverlayItem item = (NavigationOverlayItem) mOverlays.get(index);

            dialog.setTitle(item.getTitle());
            dialog.setMessage(item.getSnippet());
            dialog.setNegativeButton(R.string.btn_navigate,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The action depends on the hosting activity; with any other context
                            // the button does nothing.
                            if (mContext instanceof PlaceListOnMapView) {
                                // GeoPoint stores microdegrees, so dividing by 1E6 gives degrees,
                                // e.g. 47500000 becomes 47.5.
                                LatLng ll = new LatLng(item.getPoint().getLatitudeE6() / 1E6,
                                        item.getPoint().getLongitudeE6() / 1E6);
                                ((PlaceListOnMapView) mContext).navigateToPoi(ll);
                            }

                            else if (mContext instanceof PlaceOnMapView ) {
                                GeoPoint point = item.getPoint();
                                ((PlaceOnMapView) mContext).mapUtil.navigateToPoi(false,new LatLng(point.getLatitudeE6()/1E6,point.getLongitudeE6()/1E6));
                            }
                        }
                    }

            );

        } else {

            OverlayItem item = mOverlays.get(index);

            dialog.setTitle(item.getTitle());
            dialog.setMessage(item.getSnippet());

        }


        dialog.show();
        populate();
        // Returning true marks the tap as handled so it is not passed on.
        return true;
    }

    public boolean onTouchEvent(MotionEvent e, MapView mapView) {

        Log.i(getClass().getSimpleName(), "onTouchEvent");
        populate();
        mapView.invalidate();
        return super.onTouchEvent(e, mapView);
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {

        // Re-populates before each draw so items added since the last draw are included, then
        // invalidates the map view.
        populate();
        mapView.invalidate();
        super.draw(canvas, mapView, shadow);

    }
}
