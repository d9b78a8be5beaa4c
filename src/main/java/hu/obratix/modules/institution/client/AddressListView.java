/*
 * Screen built on the address list layout. It sets its title to the address management string,
 * then runs the base creation.
 */
package hu.obratix.modules.institution.client;

import android.os.Bundle;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class AddressListView extends GeneralFragmentScreen {

	public AddressListView() {
		super(R.layout.address_list_screen);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		setTitle(R.string.address_management);
		super.onCreateImpl(savedInstanceState);
	}

	
	
}
