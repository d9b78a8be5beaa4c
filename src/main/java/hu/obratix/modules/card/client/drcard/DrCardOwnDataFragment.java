/*
 * Personal data page of the card. It holds name, social number, address, birth place and date,
 * plus a name prefix spinner backed by a resource array. onCreateView caches the widgets and
 * builds the prefix adapter. refreshView fills them from the model's DrCardVO and then applies the
 * editable flag. The adapter field links the two methods, since refreshView looks up the stored
 * prefix through it.
 */
package hu.obratix.modules.card.client.drcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import hu.obratix.android.view.datepicker.DateView;
import hu.obratix.android.view.swipeview.AbstractPageFragment;
import hu.obratix.base.R;
import hu.obratix.modules.card.client.CardModel;
import hu.obratix.modules.card.rest.DrCardVO;

public class DrCardOwnDataFragment extends AbstractPageFragment<CardModel> {
	private EditText first_name, last_name, social_no, addr_country, 
					addr_zip, addr_city, addr_street; 
	private Spinner prefixSpinner;
	/**
	 * Kept as a field because refreshView maps the stored prefix to a spinner position through it.
	 */
	ArrayAdapter<CharSequence> adapter;
	private EditText birth_place;
	private DateView birth_timestamp;

	public DrCardOwnDataFragment() {
		setPageTitle("Személyes");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dr_card_own_fragment, container,
				false);

		first_name = (EditText) view.findViewById(R.id.first_name);
		last_name = (EditText) view.findViewById(R.id.last_name);
		social_no = (EditText) view.findViewById(R.id.social_no);
		addr_country = (EditText) view.findViewById(R.id.addr_country);
		addr_zip = (EditText) view.findViewById(R.id.addr_zip);
		addr_city = (EditText) view.findViewById(R.id.addr_city);
		addr_street = (EditText) view.findViewById(R.id.addr_street);
		birth_place = (EditText) view.findViewById(R.id.birth_place);
		birth_timestamp = (DateView) view.findViewById(R.id.birth_timestamp);

		prefixSpinner = (Spinner) view.findViewById(R.id.prefixSelector);
		// Entries come from the name prefix resource array, so stored prefixes must match that
		// text exactly to be found.
		adapter = ArrayAdapter.createFromResource(
				view.getContext(), R.array.name_prefix,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		prefixSpinner.setAdapter(adapter);
		
		return view;
	}

	@Override
	public void refreshView() {
		DrCardVO data = (DrCardVO) model.getCardData();
		if (data != null) {
			first_name.setText(data.getFirst_name() == null ? "" : data
					.getFirst_name());
			last_name.setText(data.getLast_name() == null ? "" : data
					.getLast_name());
			// Non-null values are converted with toString, and null ones become empty text.
			social_no.setText(data.getSocial_no() == null ? "" : data
					.getSocial_no().toString());
			addr_country.setText(data.getAddr_country() == null ? "" : data
					.getAddr_country().toString());
			addr_zip.setText(data.getAddr_zip() == null ? "" : data
					.getAddr_zip().toString());
			addr_city.setText(data.getAddr_city() == null ? "" : data
					.getAddr_city().toString());
			addr_street.setText(data.getAddr_street() == null ? "" : data
					.getAddr_street().toString());
			birth_place.setText(data.getBirth_place() == null ? "" : data
					.getBirth_place().toString());
			// The birth date goes to the date view as stored, with no null substitution like the
			// text fields get.
			birth_timestamp.setDate(data.getBirth_timestamp());
			if(data.getName_prefix() != null){
				// getPosition finds the prefix by equality among the adapter entries. A prefix
				// equal to the second entry gives 1, and a prefix not in the array gives -1.
				int compareValue = adapter.getPosition(data.getName_prefix());
				prefixSpinner.setSelection(compareValue);
			} else {
				// No stored prefix resets the spinner to its first entry, so a prefix from an
				// earlier refresh does not linger.
				prefixSpinner.setSelection(0);
			}
		}
		// Applied even when data is null so the lock state follows the model.
		setFieldsEditableMode(model.isEditable());
	}

	private void setFieldsEditableMode(boolean editable) {
		first_name.setEnabled(editable);
		last_name.setEnabled(editable);
		social_no.setEnabled(editable);
		addr_country.setEnabled(editable);
		addr_zip.setEnabled(editable);
		addr_city.setEnabled(editable);
		addr_street.setEnabled(editable);
		birth_place.setEnabled(editable);
		birth_timestamp.setEnabled(editable);
		// The spinner is locked through clickability while the other fields are disabled.
		prefixSpinner.setClickable(editable);
	}

}
