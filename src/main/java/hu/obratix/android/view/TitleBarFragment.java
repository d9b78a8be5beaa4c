/*
 * Shows a title bar with the app title, the screen title, a logo that returns to the home screen,
 * and three coloured status markers. onCreateView must run before any setter, because the setters
 * use the views it looks up. refreshStatusDisplay reads network state, server compatibility and
 * the local database and sync flags, then colours each marker through setStatusOnOf.
 */
package hu.obratix.android.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;

import roboguice.fragment.RoboFragment;

/**
 * Címsor fragment; a {@link TitleBarFragmentWithButtons} is ebből származik.
 */
public class TitleBarFragment extends RoboFragment {

	/**
	 * Protected so that a subclass can fill it from its own layout in its own onCreateView.
	 */
	protected TextView app_title;

	protected TextView screen_title;

	/**
	 * A fixed set of three slots; marker indexes passed to setStatusOnOf must be 0 to 2.
	 */
	protected TextView[] statusMarkers = new TextView[3];

    /**
     * Private, so a subclass keeps its own logo reference.
     */
    private ImageView appHeaderLogo;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(hu.obratix.base.R.layout.title_bar_fragment, container, false);
        app_title = (TextView) view.findViewById(hu.obratix.base.R.id.app_title);
        screen_title = (TextView) view.findViewById(hu.obratix.base.R.id.screen_title);
        appHeaderLogo = (ImageView) view.findViewById(hu.obratix.base.R.id.appHeaderLogo);

        statusMarkers[0] = (TextView) view.findViewById(hu.obratix.base.R.id.statusMarker1);
        statusMarkers[1] = (TextView) view.findViewById(hu.obratix.base.R.id.statusMarker2);
        statusMarkers[2] = (TextView) view.findViewById(hu.obratix.base.R.id.statusMarker3);

        // The string resource names a font asset; the value "-" means the default typeface is
        // kept.
        if (!getResources().getString(hu.obratix.base.R.string.title_bar_typeface).equals("-")) {
	        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(hu.obratix.base.R.string.title_bar_typeface));
	        app_title.setTypeface(face);
	        screen_title.setTypeface(face);
        }

        appHeaderLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The fixed action string has to match an intent filter on the home activity.
				// CLEAR_TOP finishes any activities above an existing home instance instead of
				// stacking a new one on top.
				Intent i = new Intent("hu.obratix.HOME_SCREEN");
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
        return view;
    }

	/**
	 * Calling this before onCreateView fails, because the text view is not yet found.
	 */
	public void setAppTitle(CharSequence txt) {
		app_title.setText(txt);
	}

	public void setScreenTitle(CharSequence charSequence) {
        screen_title.setText(charSequence);
    }

	/**
	 * Az állapotsávba egy status elem pottyantása.
	 * 
	 * @param on
	 *            Null: ismeretlen állapot, true: sikeres állapot, false:
	 *            hibás állapot.
	 */
	public void setStatusOnOf(int marker, Boolean on) {
		// Three states map to three colours: null gives unknown, true gives ok, false gives
		// failure. An index outside 0 to 2 throws.
		if (on == null) {
			statusMarkers[marker].setBackgroundColor(getResources().getColor(hu.obratix.base.R.color.status_unknown));
		} else if (on) {
			statusMarkers[marker].setBackgroundColor(getResources().getColor(hu.obratix.base.R.color.status_ok));
		} else {
			statusMarkers[marker].setBackgroundColor(getResources().getColor(hu.obratix.base.R.color.status_failure));
		}
	}

    /**
     * The size goes to TextView.setTextSize, which reads it as scaled pixels.
     */
    public void setScreenTitleSize(int size) {
        screen_title.setTextSize(size);
    }

    public void refreshStatusDisplay() {
        // Status kijelzés frissítése
        Context context = getActivity();
        // getActivity is null while the fragment is detached; then the markers keep their current
        // colours.
        if (context != null) {
            // Marker 0 shows network connectivity and marker 1 shows compatibility with the
            // server.
            setStatusOnOf(0, ObratixHttpStatus.checkNetworkConnected(context));
            setStatusOnOf(1, ObratixHttpStatus.isCompatibleWithServer());

            InstitutionPrefs prefs = new InstitutionPrefs();
            boolean dbInited = prefs.isDatabaseInited(context);
            boolean syncInProgress = prefs.isSyncInProgress(context);

            MapLayerDbCachePrefs mapLayerPrefs = new MapLayerDbCachePrefs();
            boolean mapDbInited = mapLayerPrefs.isDatabaseInited(context);
            boolean mapSyncInProgress = mapLayerPrefs.isSyncInProgress(context);
            // Marker 2 is unknown only while both syncs run; otherwise it is ok only if both
            // databases are initialised. For example, syncInProgress true, mapSyncInProgress
            // false, dbInited true and mapDbInited false gives false, the failure colour.
            setStatusOnOf(2, (syncInProgress && mapSyncInProgress) ? null : (dbInited && mapDbInited));
        }
    }

}
