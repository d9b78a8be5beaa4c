/*
 * A screen that inflates the contact list layout and carries the IContactListView marker.
 */
package hu.obratix.modules.institution.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class ContactListView extends GeneralFragmentScreen implements IContactListView {
	public ContactListView() {
		super(R.layout.contact_list_screen);
	}
}
