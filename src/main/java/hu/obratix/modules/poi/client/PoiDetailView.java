/*
 * Detail screen for a point of interest that asks for a restart once after a child activity
 * returns result code 1, otherwise deferring to the base screen's check.
 */
package hu.obratix.modules.poi.client;

import android.content.Intent;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class PoiDetailView extends GeneralFragmentScreen implements IPoiDetailsView {
	boolean needRestart = false;

	public PoiDetailView() {
		super(R.layout.poi_details_screen);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == 1) {
			needRestart = true;
		} else {
			needRestart = false;
		}
	}

	@Override
	public boolean checkIfRestartNeeded() {
		// The flag is cleared on read, so a single result triggers one restart.
		if (needRestart) {
			needRestart = false;
			return true;
		} else {
			return super.checkIfRestartNeeded();
		}
	}

}
