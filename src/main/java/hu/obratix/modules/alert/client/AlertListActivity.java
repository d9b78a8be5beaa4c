/*
 * Screen that hosts the alert list in the general item-list layout.
 */
package hu.obratix.modules.alert.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class AlertListActivity extends GeneralFragmentScreen {
	public AlertListActivity() {
		super(R.layout.general_item_list);
	}
}
