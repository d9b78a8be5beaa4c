/*
 * A fragment screen for the institution list that only passes its layout resource to the base
 * class.
 */
package hu.obratix.modules.institution.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class InstitutionListView extends GeneralFragmentScreen implements IInstitutionListView {

	public InstitutionListView() {
		super(R.layout.institution_list_screen);
	}

}
