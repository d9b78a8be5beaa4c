/*
 * Tracks the device location for a fragment and opens external map directions from the current
 * position to a chosen point. The listener built in the constructor keeps myLocation current and
 * reports the distance moved to a fragment that implements ObratixLocationListener. It also
 * launches directions for a destination left pending in placeOnMapWhenWaiting. navigateToPoi takes
 * its start from myLocation, else from the best provider's cached fix, else it stores the
 * destination and shows a dialog until a fix arrives. The host should call onStop and onResume to
 * remove and re-register updates, and the class opens in-app map screens for places when online.
 */
package hu.obratix.modules.poi.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;
import hu.obratix.core.intf.LatLongItem;
import hu.obratix.core.util.LatLongUtil;
import hu.obratix.institution.vo.InstitutionListItemVO;

import java.io.Serializable;
import java.util.List;

public class MapUtil {
    private Context context;
	/**
	 * Latest fix delivered to the listener, null until the first update arrives.
	 */
	private Location myLocation;
	/**
	 * Destination waiting for a start point. It is set when navigateToPoi finds none and cleared
	 * when directions launch or the enable-location dialog is cancelled.
	 */
	private LatLng placeOnMapWhenWaiting;
	private LocationListener locationListener = null;
	private Fragment fragment;
	/**
	 * Null when the fragment's activity is not a BaseFragmentActivity; the network checks and
	 * offline branches of the show methods use it.
	 */
	private BaseFragmentActivity<?,?> baseFragmentActivity;
	private LocationManager locationManager;

	/**
	 * The context comes from fragment.getActivity() and is used at once for the location service,
	 * so the fragment must already have its activity.
	 */
	public MapUtil(final Fragment fragment) {
		this.fragment = fragment;
		this.context = fragment.getActivity();
		if (context instanceof BaseFragmentActivity) {
		    baseFragmentActivity = (BaseFragmentActivity<?, ?>) context;
		}
		
		locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

		// Define a listener that responds to location updates
		locationListener = new LocationListener() {
			// Distance is measured from the previous fix to this one before myLocation is
			// overwritten, so it is null on the first fix. A pending destination is launched once
			// with this fix as start, and it is cleared before the launch so later fixes do not
			// reopen the map. Any exception is printed and swallowed.
			@Override
			public void onLocationChanged(Location location) {
			    try {
    				Double distance = null;
    				Log.i(getClass().getSimpleName(), "LOC CHANGED " + location.getProvider());
    				Log.i(getClass().getSimpleName(), " - valtozott: " + location.getLatitude() + "/" + location.getLongitude());
    				if (myLocation!=null) {
    					distance = LatLongUtil.getDistance(myLocation.getLatitude(), myLocation.getLongitude(), location.getLatitude(), location.getLongitude());
    				}
    				// Called when a new location is found.
    				myLocation = location;
    
    				// Only a fragment that implements ObratixLocationListener is told about the
    				// move.
    				if (fragment instanceof ObratixLocationListener) {
    				    ObratixLocationListener obratixLocationListener = (ObratixLocationListener) fragment;
                        obratixLocationListener.onLocationChanged(distance);
                    }
    				
    				if (location != null && placeOnMapWhenWaiting != null) {
    					final double mLatitude = placeOnMapWhenWaiting.latitude;
    					final double mLongitude = placeOnMapWhenWaiting.longitude;
    					placeOnMapWhenWaiting = null;
    					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + location.getLatitude() + "," + location.getLongitude() + "&daddr=" + mLatitude + "," + mLongitude));
    					fragment.startActivity(intent);
    				}
    			
			    } catch (Exception e) {
                    e.printStackTrace();
                }
			}

			// Status and provider changes retry a pending navigation through navigateToPoi with
			// updateStateAndRequest true, which re-checks providers and tries a cached fix again.
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
				if (placeOnMapWhenWaiting != null) {
					navigateToPoi(true, placeOnMapWhenWaiting);
				}
			}

			@Override
			public void onProviderEnabled(String provider) {
				if (placeOnMapWhenWaiting != null) {
					navigateToPoi(true, placeOnMapWhenWaiting);
				}
			}

			@Override
			public void onProviderDisabled(String provider) {
				if (placeOnMapWhenWaiting != null) {
					navigateToPoi(true, placeOnMapWhenWaiting);
				}
			}

		};

		// No fix exists yet at construction, so this registers the listener with the enabled
		// network and gps providers. If neither is enabled, the enable-location dialog is shown.
		if (myLocation == null && ! checkProviderStatus(true, false)) {
			runDialog(1);
		}
	}
	
	/**
	 * Opens directions to lastLatLng from the best known start. With no start available, it keeps
	 * lastLatLng in placeOnMapWhenWaiting so the listener can finish later. updateStateAndRequest
	 * decides whether checking providers also requests updates from them.
	 */
	public void navigateToPoi(boolean updateStateAndRequest, LatLng lastLatLng) {
        // latitude- es longitude-adatok átadása a Google Maps számára ahhoz,
        // hogy az útvonalat megtalálja,
        // majd a meghívás előkészítése
        final double mLatitude = lastLatLng.latitude;
        final double mLongitude = lastLatLng.longitude;
        Intent intent;
        boolean hasMyPoint = false;
        LatLng myPoint = null;

        // ha a myLocation-ban már talál megfelelő adatokat
        if (myLocation != null) {
            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + myLocation.getLatitude() + "," + myLocation.getLongitude() + "&daddr=" + mLatitude + "," + mLongitude));
            fragment.startActivity(intent);
        }
        // ha myPointban talál megfelelő adatokat
        else if (hasMyPoint) {
            final double myLatitude = myPoint.latitude;
            final double myLongitude = myPoint.longitude;
            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + myLatitude + "," + myLongitude + "&daddr=" + mLatitude + "," + mLongitude));
            fragment.startActivity(intent);
        }
        // helyadat keresés
        else {
            // Reached only with myLocation null. If no network or gps provider is enabled, the
            // destination is kept and the user is asked to enable location.
            if (myLocation == null && !checkProviderStatus(updateStateAndRequest, false)) {
                placeOnMapWhenWaiting = lastLatLng;
                runDialog(1);
            }
            else {
                // Define the criteria how to select the location provider
                final Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setAltitudeRequired(false);

                // Get the most recent location from the location manager ->
                // this
                // location is cached
                final Location lastKnownLocation = locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, true));
                if (lastKnownLocation != null) {
                    final double latitude = lastKnownLocation.getLatitude();
                    final double longitude = lastKnownLocation.getLongitude();
                    intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + mLatitude + "," + mLongitude));
                    fragment.startActivity(intent);
                }
                else {
                    // With no cached fix, the destination stays pending until the listener's next
                    // fix launches directions. Dialog 2 lets the user open settings or wait.
                    placeOnMapWhenWaiting = lastLatLng;
                    runDialog(2);
                }
            }
        }
	}

	/**
	 * dialogType 1 asks to enable location, and its cancel button drops the pending destination.
	 * Type 2 reports waiting for a fix, and its wait button keeps the destination pending. Any
	 * other value shows a dialog with no message or buttons.
	 */
	private void runDialog(int dialogType) {
		AlertDialog.Builder theBuilder = new AlertDialog.Builder(context);
		if (dialogType==1) {
			// mehet be?
			theBuilder.setMessage(R.string.msg_allow_locating_hard);
			// ha igen
			theBuilder.setPositiveButton(R.string.btn_enable, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					// Location settings open with request code 1, so the result returns to the
					// fragment's onActivityResult.
					fragment.startActivityForResult(intent, 1);
				}
			});
			// ha nem
			theBuilder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					placeOnMapWhenWaiting = null;
					dialog.dismiss();
				}
			});
		}
		else if (dialogType==2) {
			// varakozzon, amig a szerviz megkeresi az adatokat?
			theBuilder.setMessage(R.string.msg_waiting_location_data);
			// beallitasi menu
			theBuilder.setPositiveButton(R.string.btn_local_settings, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					fragment.startActivityForResult(intent, 1);
				}
			});
			// varakozas
			theBuilder.setNegativeButton(R.string.btn_waiting, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});
		}
		AlertDialog alert = theBuilder.create();
		alert.show();
	}

	// networkIsOnlyGood -> only the network provider is accepted, GPS is skipped

	private boolean checkProviderStatus(boolean updateStateAndRequest, boolean networkIsOnlyGood) {
		// lekerdezi az engedelyezett providereket, es keresre frissiteseket igenyel toluk
		final List<String> locProvs = locationManager.getProviders(true);
		// Returns true when any enabled provider is network, or is gps while networkIsOnlyGood is
		// false, and other providers are ignored. A null or empty list gives false. Example:
		// enabled providers gps and passive with networkIsOnlyGood true give false.
		boolean isEnabled = false;
		if (locProvs !=null && locProvs.size()!=0) {
		    for (String prov:locProvs) {
				if (prov.equals("network")) {
					isEnabled = true;
					if (updateStateAndRequest) {
						// The minimum interval (10*60*1000)/100 is 6000 ms, six seconds, and the
						// minimum distance of 0 sets no distance threshold.
						locationManager.requestLocationUpdates(prov, (10*60*1000)/100, 0, locationListener);
					}
				}
				else if (prov.equals("gps") && ! networkIsOnlyGood) {
					isEnabled = true;
					if (updateStateAndRequest) {
					    locationManager.requestLocationUpdates(prov, (10*60*1000)/100, 0, locationListener);
					}
				}
			}
		}
		return isEnabled;
	}

	/**
	 * Detaches the listener from all providers, so a pending destination waits until onResume
	 * registers it again.
	 */
	public void onStop() {
		if (locationListener!=null) {
		    locationManager.removeUpdates(locationListener);
		}
	}

	public void onResume() {
		if (locationListener!=null) {
			// getProviders(false) lists providers whether enabled or not. The listener is
			// registered with each at the same 6000 ms interval, without the network/gps filter of
			// checkProviderStatus.
			final List<String> locProvs = locationManager.getProviders(false);
			for (String provider:locProvs) {
			    locationManager.requestLocationUpdates(provider, (10*60*1000)/100, 0, locationListener);
			}
		}
	}

    /**
     * Returns null when the item lacks either coordinate or no fix has arrived yet. Otherwise
     * LatLongUtil measures from the item to myLocation.
     */
    public Double getDistance(final LatLongItem poi) {
        Double distance = null;
        if (poi.getLatitude()!=null && poi.getLongitude()!=null && myLocation!=null) {
            distance = LatLongUtil.getDistance(poi.getLatitude(), poi.getLongitude(), myLocation.getLatitude(), myLocation.getLongitude());
        }
        return distance;
    }

    public Location getOwnLocation() {
        return myLocation;
    }

    /**
     * When connected, the item and title go to PlaceOnMapView as the extras ACTIVITY_DATA and
     * placeListOnMapView. Offline, a decision dialog offers Wi-Fi settings, opened with request
     * code 50.
     */
    public void showPlaceOnMap(final InstitutionListItemVO item, final String title) {
        if (ObratixHttpStatus.checkNetworkConnected(baseFragmentActivity)) {
            final Intent intent = new Intent(context, PlaceOnMapView.class);
            intent.putExtra("ACTIVITY_DATA", item);
            intent.putExtra("placeListOnMapView", title);
            fragment.startActivity(intent);
        }
        else {
            baseFragmentActivity.showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {
                @Override
                public void callback() {
                    final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    fragment.startActivityForResult(intent, 50);
                }
            });
        }
    }
    
    /**
     * Same flow for a list of places shown in PlaceListOnMapView, under the same extra keys.
     */
    public void showPlaceListOnMap(final List<InstitutionListItemVO> items, final String title) {
        if (ObratixHttpStatus.checkNetworkConnected(baseFragmentActivity)) {
            final Intent intent = new Intent(context, PlaceListOnMapView.class);
            // The list is cast to Serializable, so a List implementation that is not serializable
            // throws ClassCastException here.
            intent.putExtra("ACTIVITY_DATA", (Serializable) items);
            intent.putExtra("placeListOnMapView", title);
            fragment.startActivity(intent);
        }
        else {
            baseFragmentActivity.showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {
                @Override
                public void callback() {
                    final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    fragment.startActivityForResult(intent, 50);
                }
            });
        }
    }

}
