package hu.obratix.modules.card.client;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;
import hu.obratix.modules.card.client.drcard.DrCardStarterActivity;

public class CardViewActivity extends GeneralFragmentScreen {

	public CardViewActivity() {
		super(R.layout.card_view_screen);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		// The title is set before delegating to the base onCreateImpl, as in
		// DrCardStarterActivity.
		setTitle(R.string.menu_drcard);
		super.onCreateImpl(savedInstanceState);
		// The Dr.Card starter looks up the card's template and opens the card.
		startActivity(new Intent(this, DrCardStarterActivity.class));
		finish();
	}
	
}
