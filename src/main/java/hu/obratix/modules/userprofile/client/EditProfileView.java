/*
 * Abstract base for profile-editing activities that binds the form fields and runs the birth-date
 * picker. Subclasses call injectViews before initializeBirthDateField, because the latter needs
 * birthDate and reads the model's user. birthCalendar holds the chosen date and is shared between
 * the dialog callback, onCreateDialog and updateDisplay. It stays null when no date is known, and
 * the field then shows empty.
 */
package hu.obratix.modules.userprofile.client;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.Gender;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Profile view for handling user data.
 * 
 */
public abstract class EditProfileView extends
		BaseFragmentActivity<IEditProfilePresenter, EditProfileModel> {

	@Inject
	protected IEditProfilePresenter presenter;

	protected static final int DATE_DIALOG_ID = 0;

	protected static final int NO_CHANGE = 1;

	protected EditText firstName;

	protected EditText lastName;

	protected EditText address;

	protected EditText phone;

	protected EditText email;

	protected EditText birthPlace;

	protected Spinner genderSelector;

	protected Gender gender;

	protected EditText birthDate;

	protected Calendar birthCalendar;

	/**
	 * Finds each form widget by id in the layout already set on the activity; run it after the
	 * content view exists, or every lookup returns null.
	 */
	protected void injectViews() {

		this.firstName = (EditText) this
				.findViewById(R.id.editTexFirstName);
		this.lastName = (EditText) this
				.findViewById(R.id.editTextLastName);
		this.email = (EditText) this.findViewById(R.id.editTextEmail);

		this.address = (EditText) this
				.findViewById(R.id.editTextAddress);
		this.phone = (EditText) this.findViewById(R.id.editTextPhone);
		this.birthPlace = (EditText) this
				.findViewById(R.id.editTextBirthPlace);
		this.birthDate = (EditText) this
				.findViewById(R.id.editTextBirthDate);

		this.genderSelector = (Spinner) this
				.findViewById(R.id.genderSelector);
	}

	/**
	 * Copies the model's birth date into a Calendar, or null when the user has none. It then makes
	 * the text field open the picker instead of taking typed input.
	 */
	protected void initializeBirthDateField() {
		if (model.getUser().getBirthDate() != null) {
			birthCalendar = Calendar.getInstance();
			birthCalendar.setTime(model.getUser().getBirthDate());
		} else {
			birthCalendar = null;
		}
		birthDate.setCursorVisible(false);
		// The focus listener handles the tap that moves focus into the field, and the click
		// listener handles later taps while it already has focus; together they open the picker on
		// every tap.
		birthDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (v.equals(birthDate) && hasFocus) {
					showDialog(DATE_DIALOG_ID);
				}
			}
		});
		birthDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		updateDisplay();
	}
	
	/**
	 * Rebuilds birthCalendar from the picker's values. The month is zero-based in both DatePicker
	 * and GregorianCalendar, so it passes through unchanged. It then refreshes the text and clears
	 * any validation error shown on the field.
	 */
	protected DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			int mYear = year;
			int mMonth = monthOfYear;
			int mDay = dayOfMonth;
			birthCalendar = new GregorianCalendar(mYear, mMonth, mDay);
			updateDisplay();			
			birthDate.setError(null);
		}

	};

	/**
	 * Builds the date picker for DATE_DIALOG_ID and returns null for any other id. The activity
	 * keeps a managed dialog after first creating it, so its start date is taken only then.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			if (birthCalendar != null) {
				dialog =
						new DatePickerDialog(this, mDateSetListener, birthCalendar
								.get(Calendar.YEAR), birthCalendar.get(Calendar.MONTH),
								birthCalendar.get(Calendar.DAY_OF_MONTH));
			} else {
				// With no known date the picker starts at 1980, month 0, day 1, that is January 1,
				// 1980.
				dialog =
						new DatePickerDialog(this, mDateSetListener, 1980, 0, 1);
			}
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Formats with the default-locale date style, or writes an empty string when no date is set.
	 */
	private void updateDisplay() {
		birthDate.setText(birthCalendar == null ? "" : DateFormat
				.getDateInstance().format(birthCalendar.getTime()));
	}

	public abstract void cancelClicked(View widget);

	public abstract void editClicked(View widget);
}
