/*
 * A personal-data page that inflates the dr card personal layout. refreshView casts the model's
 * card data to DrCardVO and passes the model's editable flag on, but the target method has no
 * body, so no field gets filled.
 */
package hu.obratix.modules.card.client.zuglocard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hu.obratix.android.view.swipeview.AbstractPageFragment;
import hu.obratix.base.R;
import hu.obratix.modules.card.client.CardModel;
import hu.obratix.modules.card.rest.DrCardVO;

public class ZugloCardOwnDataFragment extends AbstractPageFragment<CardModel> {

	public ZugloCardOwnDataFragment() {
		setPageTitle("Személyes");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dr_card_own_fragment, container, false);

		return view;
	} // end onCreateView 

	@Override
	public void refreshView() {
		// A card data object of any other Serializable type throws ClassCastException here; a null
		// reference passes the cast.
		DrCardVO cardData =  (DrCardVO) model.getCardData(); 
		setFieldsEditableMode(model.isEditable());
	}

	private void setFieldsEditableMode(boolean editable) {
	}
} // end class
