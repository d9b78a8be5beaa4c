/*
 * Swipe page that shows two contact name and phone pairs from the card model's data. onCreateView
 * inflates the layout and caches the four text fields, and refreshView then fills them.
 * refreshView therefore has to run after the view exists. The fields are locked or unlocked
 * according to the model's editable flag.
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

public class DrCardAlarmDataFragment extends AbstractPageFragment<CardModel> {
	private EditText ice1_name, ice1_phone, ice2_name, ice2_phone;

	public DrCardAlarmDataFragment() {
		setPageTitle("Értesítendő");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dr_card_alarm_fragment,
				container, false);

		ice1_name = (EditText) view.findViewById(R.id.ice1_name);
		ice1_phone = (EditText) view.findViewById(R.id.ice1_phone);
		
		ice2_name = (EditText) view.findViewById(R.id.ice2_name);
		ice2_phone = (EditText) view.findViewById(R.id.ice2_phone);
		
		return view;
	}

	@Override
	public void refreshView() {
		// The card data is cast to DrCardVO, so the model must hold Dr.Card data here. Null data
		// skips filling and leaves whatever text the fields already had.
		DrCardVO data = (DrCardVO) model.getCardData();
		if (data != null) {
			ice1_name.setText(data.getIce1_name() == null ? "" : data
					.getIce1_name());
			ice1_phone.setText(data.getIce1_phone() == null ? "" : data
					.getIce1_phone());
			
			ice2_name.setText(data.getIce2_name() == null ? "" : data
					.getIce2_name());
			ice2_phone.setText(data.getIce2_phone() == null ? "" : data
					.getIce2_phone());
			
			
		}
		// Runs even when data is null, so the edit state follows the model whether or not anything
		// was filled.
		setFieldsEditableMode(model.isEditable());
	}

	/**
	 * Disabling keeps the text visible but stops editing, and all four fields switch together.
	 */
	private void setFieldsEditableMode(boolean editable) {
		ice1_name.setEnabled(editable);
		ice1_phone.setEnabled(editable);
		
		ice2_name.setEnabled(editable);
		ice2_phone.setEnabled(editable);
	}

}
