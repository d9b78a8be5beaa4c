/*
 * Screen on the card view layout that sets the Dr.Card menu string as its title before the base
 * creation step runs.
 */
package hu.obratix.modules.card.client;

import android.os.Bundle;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class CardViewActivity extends GeneralFragmentScreen {

	public CardViewActivity() {
		super(R.layout.card_view_screen);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		setTitle(R.string.menu_drcard);
		super.onCreateImpl(savedInstanceState);

		
	}
	
}
