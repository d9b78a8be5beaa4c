/*
 * Screen for a single card that inflates card_starter_screen. FILTER_CardTemplateVO is the intent
 * extra key under which callers pass the selected CardTemplateVO.
 */
package hu.obratix.modules.card.client;

import android.os.Bundle;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class CardDetailView extends GeneralFragmentScreen {
	public static final String FILTER_CardTemplateVO = "CardDetailView.FILTER_CardTemplateVO";

	public CardDetailView() {
		super(R.layout.card_starter_screen);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {

		// CardDetailFragment may later replace this title with the template's name.
		setTitle(hu.obratix.base.R.string.menu_drcard);

		super.onCreateImpl(savedInstanceState);
	}
}
