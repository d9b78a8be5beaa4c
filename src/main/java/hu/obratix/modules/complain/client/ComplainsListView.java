package hu.obratix.modules.complain.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

/**
 * Actitity a mobile-es hibabejelentek-hez. Ez jeleniti meg a hibabejelentesek listajat,
 * azokbol kivalaszthatjuk amelyik reszleteit szeretnenk megtekinteni.
 *
 */
public class ComplainsListView extends GeneralFragmentScreen {
	/**
	 * The screen hosting the complaint list of one type, built from its layout.
	 */
	public ComplainsListView() {
		super(R.layout.complain_list_screen);
	}
}
