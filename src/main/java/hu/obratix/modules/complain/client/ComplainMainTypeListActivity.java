package hu.obratix.modules.complain.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

/**
 * Actitity a mobile-es hibabejelentek-hez. Ez jeleniti meg a fejlec listajat, ahol kivalaszthatjuk melyik tipusu
 * hibabejelentesek listajat szeretnenk ezt kovetoen megtekinteni. 
 *
 */
public class ComplainMainTypeListActivity extends GeneralFragmentScreen {
	/**
	 * The screen hosting the complaint group list, built from its layout.
	 */
	public ComplainMainTypeListActivity() {
		super(R.layout.complain_main_type_list_screen);
	}
}
