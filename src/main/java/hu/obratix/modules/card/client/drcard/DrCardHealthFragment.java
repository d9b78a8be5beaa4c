/*
 * Health page of the card. It holds doctor contact, allergy and free-text fields, twelve condition
 * checkboxes and a blood group spinner, all filled from the model's DrCardVO. onCreateView caches
 * the widgets, and refreshView copies the data into them and then applies the model's editable
 * flag. Text fields are disabled when read-only, while the checkboxes and spinner are only made
 * unclickable.
 */
package hu.obratix.modules.card.client.drcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import hu.obratix.android.view.swipeview.AbstractPageFragment;
import hu.obratix.base.R;
import hu.obratix.modules.card.client.CardModel;
import hu.obratix.modules.card.rest.DrCardVO;

public class DrCardHealthFragment extends AbstractPageFragment<CardModel> {
	/**
	 * Its positions line up one to one with the blood type codes array that refreshView matches
	 * against.
	 */
	private Spinner bloodSelector;

	private EditText doctor_name, doctor_phone, drugallergy, allergy, other;
	/**
	 * Package-private, one checkbox per boolean condition flag on DrCardVO.
	 */
	CheckBox bloodtransfusion, diabetes, highbloodpressure, heartattack, heartrythmproblem, pacemaker,syncumar,bleeder,kidneyproblem,liverproblem,asthma,epilepsy;

	public DrCardHealthFragment() {
		setPageTitle("Egészség");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dr_card_health_fragment,
				container, false);

		bloodSelector = (Spinner) view.findViewById(R.id.bloodSelector);
		// Starts on the first entry, and refreshView moves it only when a stored blood group
		// matches a code.
		bloodSelector.setSelection(0);

		doctor_name = (EditText) view.findViewById(R.id.doctor_name);
		doctor_phone = (EditText) view.findViewById(R.id.doctor_phone);
		drugallergy = (EditText) view
				.findViewById(R.id.drugallergy);
		allergy = (EditText) view.findViewById(R.id.allergy);
		other = (EditText) view.findViewById(R.id.other);


		bloodtransfusion = (CheckBox)view.findViewById(R.id.bloodtransfusion);
		diabetes= (CheckBox)view.findViewById(R.id.diabetes);
		highbloodpressure= (CheckBox)view.findViewById(R.id.highbloodpressure);
		heartattack= (CheckBox)view.findViewById(R.id.heartattack);
		heartrythmproblem= (CheckBox)view.findViewById(R.id.heartrythmproblem);
		pacemaker= (CheckBox)view.findViewById(R.id.pacemaker);
		syncumar= (CheckBox)view.findViewById(R.id.syncumar);
		bleeder= (CheckBox)view.findViewById(R.id.bleeder);
		kidneyproblem= (CheckBox)view.findViewById(R.id.kidneyproblem);
		liverproblem= (CheckBox)view.findViewById(R.id.liverproblem);
		asthma= (CheckBox)view.findViewById(R.id.asthma);
		epilepsy= (CheckBox)view.findViewById(R.id.epilepsy);



		// Both callbacks are empty, so picking a blood group changes only the spinner and writes
		// nothing back to the card data.
		bloodSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});



		return view;
	}

	@Override
	public void refreshView() {
		// Null data skips all filling but still applies the edit state.
		DrCardVO data = (DrCardVO) model.getCardData();
		if (data != null) {
			doctor_name.setText(data.getDoctor_name() == null ? "" : data
                    .getDoctor_name());
			doctor_phone.setText(data.getDoctor_phone() == null ? "" : data
                    .getDoctor_phone());

			drugallergy.setText(data.getDrugallergy() == null ? "" : data
                    .getDrugallergy());

			allergy.setText(data.getAllergy() == null ? "" : data.getAllergy());

			other.setText(data.getOther() == null ? "" : data.getOther());

			// Checkboxok beállítása
			bloodtransfusion.setChecked(data.isBloodtransfusion());
			diabetes.setChecked(data.isDiabetes());
			highbloodpressure.setChecked((data.isHighbloodpressure()));
			heartattack.setChecked(data.isHeartattack());
			heartrythmproblem.setChecked(data.isHeartrythmproblem());
			pacemaker.setChecked(data.isPacemaker());
			syncumar.setChecked(data.isSyncumar());
			bleeder.setChecked(data.isBleeder());
			kidneyproblem.setChecked(data.isKidneyproblem());
			liverproblem.setChecked(data.isLiverproblem());
			asthma.setChecked(data.isAsthma());
			epilepsy.setChecked(data.isEpilepsy());


			// vércsoport kiválasztása
			if (data.getBloodgroup() != null) {
				// Matching is by index, so position i in the spinner stands for entry i of the
				// blood type codes array. That array needs at least as many entries as the spinner
				// has items, or the lookup throws.
				int count = this.bloodSelector.getCount();
				for (int i = 0; i < count; i++) {
					this.bloodSelector.getItemAtPosition(i);
					// The string array is fetched from resources again on every pass of the loop.
					String spinnerArrVal = getResources().getStringArray(
							R.array.blood_type_codes)[i];
					// For example, if the stored group equals the third code, i is 2 when this
					// matches: position 2 is selected and the loop stops. With no match the
					// previous selection stays.
					if (spinnerArrVal.equals(data.getBloodgroup())) {
						this.bloodSelector.setSelection(i, true);
						break;
					}
				}
			}
		}
		// Runs after filling so the widgets end in the state the model allows, even when data is
		// null.
		setFieldsEditableMode(model.isEditable());
	}

	private void setFieldsEditableMode(boolean editable) {
		doctor_name.setEnabled(editable);
		doctor_phone.setEnabled(editable);
		drugallergy.setEnabled(editable);
		allergy.setEnabled(editable);
		other.setEnabled(editable);

		// setClickable rather than setEnabled, so the checkboxes keep their normal look but ignore
		// taps when not editable.
		bloodtransfusion.setClickable(editable);
		diabetes.setClickable(editable);
		highbloodpressure.setClickable(editable);
		heartattack.setClickable(editable);
		heartrythmproblem.setClickable(editable);
		pacemaker.setClickable(editable);
		syncumar.setClickable(editable);
		bleeder.setClickable(editable);
		kidneyproblem.setClickable(editable);
		liverproblem.setClickable(editable);
		asthma.setClickable(editable);
		epilepsy.setClickable(editable);

		// The spinner is locked the same way as the checkboxes, through clickability only.
		bloodSelector.setClickable(editable);

	}

}
