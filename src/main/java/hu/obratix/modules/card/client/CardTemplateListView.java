/*
 * Screen that only hands the card template list layout to its general fragment screen base.
 */
package hu.obratix.modules.card.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class CardTemplateListView extends GeneralFragmentScreen {

	public CardTemplateListView() {
		super(R.layout.card_template_list_screen);
	}

}
