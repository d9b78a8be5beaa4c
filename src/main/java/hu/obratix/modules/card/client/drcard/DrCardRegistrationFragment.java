/*
 * Page with a single user name field filled from the card data's first name. It offers no editable
 * handling and no action of its own.
 */
package hu.obratix.modules.card.client.drcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import hu.obratix.android.view.swipeview.AbstractPageFragment;
import hu.obratix.base.R;
import hu.obratix.modules.card.client.CardModel;
import hu.obratix.modules.card.rest.DrCardVO;

public class DrCardRegistrationFragment extends
		AbstractPageFragment<CardModel> {

	private EditText dataUserName;

	public DrCardRegistrationFragment() {
		setPageTitle("Felhasználó");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dr_card_registration_fragment,
				container, false);

		dataUserName = (EditText) view.findViewById(R.id.dataUserName);

		return view;
	}

	@Override
	public void refreshView() {
		DrCardVO data = (DrCardVO) model.getCardData();
		if (data != null) {

			// The first name is passed straight to setText with no null substitution, unlike the
			// other pages.
			dataUserName.setText(data.getFirst_name());
		}
	}
}
