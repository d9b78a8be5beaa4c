package hu.obratix.modules.complain.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

/**
 * Actitity a mobile-es hibabejelentek-hez. Ez jeleniti meg a hibabejelenes-tipus listajat, ahol kivalaszthatjuk
 * melyik hibabejelentesek listajat szeretnenk ezt kovetoen megtekinteni.
 *
 */
public class ComplainTypeListActivity extends GeneralFragmentScreen {
	/**
	 * The screen hosting the complaint type list, built from its layout.
	 */
	public ComplainTypeListActivity() {
		super(R.layout.complain_type_list_screen);
	}
}
