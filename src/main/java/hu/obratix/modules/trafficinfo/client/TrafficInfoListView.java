/*
 * Screen whose only code passes its layout resource to GeneralFragmentScreen.
 */
package hu.obratix.modules.trafficinfo.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class TrafficInfoListView extends GeneralFragmentScreen {
	public TrafficInfoListView() {
		super(R.layout.trafficinfo_list_screen);
	}
}
