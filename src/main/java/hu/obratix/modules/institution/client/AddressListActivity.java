/*
 * Acts as a launcher. On start it opens AddressListView with parent id -1 and a favourites filter
 * titled from resources, then finishes so no screen of its own remains.
 */
package hu.obratix.modules.institution.client;

import android.content.Intent;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class AddressListActivity extends GeneralFragmentScreen {

	public AddressListActivity() {
		super(R.layout.empty_screen);
	}

	@Override
	protected void onStartImpl() throws Throwable {
		Intent intent = new Intent(this, AddressListView.class);
		intent.putExtra("parentId", -1l);
		intent.putExtra("ItemsListView_FILTER_PARAM",
				new AddressListFilter(getResources().getString(R.string.address_management)));
		startActivity(intent);
		finish();
	}

}
