/*
 * Shows a point of interest from a map marker in a dialog and can open external directions from
 * the user's position to that point. The constructor fills the title, address and an optional HTML
 * description. The navigate button then either opens directions from the given location, swaps in
 * an alert offering the location settings when no provider is on, or falls back to the last known
 * fix and shows a wait message if there is none. The POI and alert panels share the dialog, one
 * shown at a time.
 */
package hu.obratix.modules.poi.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import hu.obratix.android.util.ViewUtil;
import hu.obratix.base.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class PoiDetailsDialog extends Dialog {

	boolean waitingPoi = false;
	private Marker paramMarker;
	/**
	 * Position passed in by the caller; when null, navigation goes through the provider checks
	 * instead.
	 */
	private Location myLocation;
	/**
	 * Kept as an Activity rather than a plain Context because the settings screen is started with
	 * startActivityForResult.
	 */
	private Activity context;

	private TextView title;
	private TextView textAddress;
	private WebView webDetails;
	private Button navigateBtn;
	private TextView textAlert;
	private Button btnAlert;
	private LinearLayout poiLayout;
	private LinearLayout alertLayout;

	public PoiDetailsDialog(Activity context, Marker paramMarker, String description, Location myLocation) {
		super(context);
		this.context = context;
		this.paramMarker = paramMarker;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.poi_details_dialog);
		this.myLocation = myLocation;

		this.title = (TextView) findViewById(R.id.screen_title);
		this.textAddress = (TextView) findViewById(R.id.textAddress);
		this.webDetails = (WebView) findViewById(R.id.webDetails);
		this.navigateBtn = (Button) findViewById(R.id.navigateBtn);
		this.textAlert = (TextView) findViewById(R.id.textAlert);
		this.btnAlert = (Button) findViewById(R.id.btnAlert);
		this.poiLayout = (LinearLayout) findViewById(R.id.poiLayout);
		this.alertLayout = (LinearLayout) findViewById(R.id.alertLayout);

		this.poiLayout.setVisibility(View.VISIBLE);
		this.alertLayout.setVisibility(View.GONE);

		// The navigate listener is attached only when a marker was given, since navigateToPoi
		// reads the marker's position.
		if (paramMarker != null) {
			this.title.setText(paramMarker.getTitle());
			this.textAddress.setText(paramMarker.getSnippet());

			navigateBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					navigateToPoi(v);

				}
			});
		}

		// A null or empty description hides the web view altogether.
		if (description != null && !description.equals("")) {
			int colorText = context.getResources().getColor(R.color.details_value);
			try {
				// URLEncoder writes spaces as '+', which loadData would show literally, so they
				// are turned back into spaces: "a b" becomes "a+b" and then "a b" again.
				webDetails.loadData(
						URLEncoder.encode(ViewUtil.getWebViewTextWithColors(colorText, description), "utf-8")
								.replaceAll("\\+", " "), "text/html; charset=utf-8", "utf-8");
				webDetails.setBackgroundColor(Color.TRANSPARENT);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			webDetails.setVisibility(View.VISIBLE);
		} else {
			webDetails.setVisibility(View.GONE);
		}

	}

	public void navigateToPoi(View view) {
		LatLng gp = paramMarker.getPosition();

		double mLatitude = gp.latitude;
		double mLongitude = gp.longitude;
		// Builds a directions URL with start and destination as latitude,longitude pairs, then
		// closes the dialog.
		if (myLocation != null) {
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("http://maps.google.com/maps?saddr=" + myLocation.getLatitude() + ","
							+ myLocation.getLongitude() + "&daddr=" + mLatitude + "," + mLongitude));
			context.startActivity(intent);
			dismiss();
		} else if (myLocation == null && !isProviderEnabled(false, context)) {

			// With no location and no usable provider, the POI panel is replaced by an alert whose
			// button opens the system location settings with request code 1.
			title.setText(R.string.msg_warning);
			textAlert.setText(R.string.msg_allow_locating_hard);
			btnAlert.setText(R.string.btn_enable);
			btnAlert.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					context.startActivityForResult(intent, 1);
					dismiss();

				}
			});

			poiLayout.setVisibility(View.GONE);
			alertLayout.setVisibility(View.VISIBLE);

		} else {
			// A provider is enabled but no location was passed in, so the best enabled
			// fine-accuracy provider is asked for its last fix, which is null if it has none.
			LocationManager mlocManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			criteria.setAltitudeRequired(false);
			Location currentLocation = mlocManager.getLastKnownLocation(mlocManager.getBestProvider(criteria, true));
			if (currentLocation != null) {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="
						+ currentLocation.getLatitude() + "," + currentLocation.getLongitude() + "&daddr=" + mLatitude
						+ "," + mLongitude));
				context.startActivity(intent);
			} else {
				title.setText(R.string.msg_warning);
				textAlert.setText(R.string.msg_waiting_location_data_later);
				btnAlert.setText(R.string.btn_ok);
				btnAlert.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
					}
				});

				poiLayout.setVisibility(View.GONE);
				alertLayout.setVisibility(View.VISIBLE);

			}

		}
	}

	/**
	 * Returns true as soon as the network provider is enabled, or GPS is enabled while
	 * networkIsOnlyGood is false; enabled providers passive and gps give true with false but false
	 * with true. A null or empty list gives false.
	 */
	private boolean isProviderEnabled(boolean networkIsOnlyGood, Context context) {
		boolean isEnabled = false;
		LocationManager locationManager;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		List<String> locProvs = locationManager.getProviders(true);
		if (locProvs != null && locProvs.size() != 0) {
			for (int i = 0; i < locProvs.size(); i++) {
				if (locProvs.get(i).equals(LocationManager.NETWORK_PROVIDER)) {
					isEnabled = true;
					return isEnabled;
				}
				if (locProvs.get(i).equals(LocationManager.GPS_PROVIDER) && networkIsOnlyGood == false) {
					isEnabled = true;
					return isEnabled;
				}
			}
		}
		return isEnabled;
	}
}
