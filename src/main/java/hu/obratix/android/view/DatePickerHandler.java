package hu.obratix.android.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import hu.obratix.android.exception.IsRuntimeException;
import hu.obratix.android.exception.IsViewValidationException;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Date field handler of an Activity. A date picker class to assist in
 * handling datepicker dialogs of possibly multiple input 'date' fields.
 */
public class DatePickerHandler {
	/**
	 * Constant for DialogID. (It is fixed value)
	 */
	public final int DATE_DIALOG_ID = 0;

	/**
	 * Hold the list of input fields having a datepicker property
	 */
	private SparseArray<DatePickerEnrty> fieldList = new SparseArray<DatePickerEnrty>();

	/**
	 * The entry of the currently open date picker dialog
	 */
	private DatePickerEnrty entryOfOpenDialog;

	/**
	 * Writes to whichever entry onCreateDialog or onPrepareDialog picked last, so one of them must
	 * run before a date is set.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			entryOfOpenDialog.onDateSet(year, monthOfYear, dayOfMonth);
		}
	};

	private final Activity activity;

	/**
	 * Main constructor of this handler.
	 * 
	 * @param activity
	 */
	public DatePickerHandler(final Activity activity) {
		this.activity = activity;
	}

	/**
	 * Managed dateField should be added explicitly by the caller.
	 * 
	 * @param dateField
	 */
	public void addDateField(final EditText dateField) {
		DatePickerEnrty e = new DatePickerEnrty(dateField);
		// Fields are keyed by view id. A second field with the same id replaces the first.
		fieldList.put(e.bundle.getInt("ID"), e);
	}

	/**
	 * Parse a given string to date object.
	 * 
	 * @param text
	 *            The given string
	 */
	public static Date parse(String text) {
		Date date;
		// Null or blank text gives null. Other text must match the default-locale date format, and
		// a mismatch becomes an IsRuntimeException.
		if (text != null && !text.trim().equals("")) {
			try {
				date = DateFormat.getDateInstance().parse(text);
			} catch (ParseException e) {
				e.printStackTrace();
				throw new IsRuntimeException(e.toString());
			}
		} else {
			date = null;
		}
		return date;
	}

	/**
	 * Parse the "hh:mm" text of a given field to minute number.
	 * 
	 * @param view
	 *            The given field
	 */
	public static Integer parseTime(EditText view) {
		final String txt = view.getText().toString();
		Integer integer;
		if (txt.trim().equals("")) {
			integer = null;
		} else {
			int hour;
			int min;
			try {
				// "07:30" gives 7 * 60 + 30 = 450. Hours and minutes are not range checked, so
				// "1:75" gives 135. Tokens after the second are ignored. Text without a colon
				// throws a validation exception.
				StringTokenizer stringTokenizer = new StringTokenizer(txt, ":");
				hour = Integer.parseInt(stringTokenizer.nextToken());
				min = Integer.parseInt(stringTokenizer.nextToken());
			} catch (final NumberFormatException e) {
				e.printStackTrace();
				throw new IsViewValidationException(view, "Nem idő!");
			} catch (final NoSuchElementException e) {
				e.printStackTrace();
				throw new IsViewValidationException(view, "Nem idő!");
			}
			integer = hour * 60 + min;
		}
		return integer;
	}

	/**
	 * Formats a give date with {@link DateFormat#getDateInstance()}
	 * 
	 * @param date
	 *            The value to be formatted
	 * @return Returns the formatted string or empty string if date is not set
	 */
	public static String format(Date date) {
		return date == null ? "" : DateFormat.getDateInstance().format(date);
	}

	/**
	 * Formats a give date with {@link DateFormat#getDateTimeInstance()}
	 * 
	 * @param date
	 *            The value to be formatted
	 * @return Returns the formatted string or empty string if date is not set
	 */
	public static String formatDatetime(Date date) {
		return date == null ? "" : DateFormat.getDateTimeInstance().format(
				date);
	}

	/**
	 * Formats a given minute number into "hh:mm" format
	 * 
	 * @param time
	 *            The value to be formatted
	 * @return Returns the formatted string or empty string if time is not set
	 */
	public static String formatTime(Integer time) {
		if (time == null) {
			return "";
		} else {
			// 450 gives "07:30". There is no day wrap, so 1500 gives "25:00".
			int hour = time / 60;
			int min = time % 60;
			String s = String.format("%02d:%02d", hour, min);
			return s;
		}
	}

	/**
	 * Creates the date picker dialog for the field identified by the bundle.
	 * It shall be called when activity.showDialog() is handled.
	 * 
	 * @param bundle
	 * @return dialog the created DatePickerDialog object
	 */
	public Dialog onCreateDialog(Bundle bundle) {

		int did = bundle.getInt("ID");
		// The bundle's ID must belong to a field added by addDateField; otherwise the lookup
		// yields null.
		entryOfOpenDialog = fieldList.get(did);

		if (entryOfOpenDialog.calendar != null) {
			return new DatePickerDialog(activity, mDateSetListener,
					entryOfOpenDialog.calendar.get(Calendar.YEAR),
					entryOfOpenDialog.calendar.get(Calendar.MONTH),
					entryOfOpenDialog.calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			// Calendar months are zero based, so this is 1 January 1980.
			return new DatePickerDialog(activity, mDateSetListener, 1980, 0, 1);
		}
	}

	/**
	 * Updates an already created dialog with the date of the field identified
	 * by the bundle.
	 * 
	 * @param dialog
	 * @param bundle
	 */
	public void onPrepareDialog(DatePickerDialog dialog, Bundle bundle) {
		int did = bundle.getInt("ID");
		entryOfOpenDialog = fieldList.get(did);

		if (entryOfOpenDialog.calendar != null) {
			dialog.updateDate(entryOfOpenDialog.calendar.get(Calendar.YEAR),
					entryOfOpenDialog.calendar.get(Calendar.MONTH),
					entryOfOpenDialog.calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			dialog.updateDate(1980, 0, 1);
		}
	}

	/**
	 * One managed field. Its bundle carries the field id through showDialog to onCreateDialog and
	 * onPrepareDialog.
	 */
	class DatePickerEnrty {
		final EditText field;
		Calendar calendar;
		Bundle bundle = new Bundle();

		DatePickerEnrty(EditText field) {
			this.field = field;
			this.calendar = null;
			int id = field.getId();
			bundle.putInt("ID", id);

			initializeDateField();
		}

		/**
		 * Configuration properties of the dateField of this handler are set
		 * here.
		 */
		private void initializeDateField() {
			// A new field starts out showing the current date, not an empty text.
			calendar = Calendar.getInstance();

			// With the cursor hidden and both focus and click opening the picker, the date is
			// entered only through the dialog.
			field.setCursorVisible(false);

			field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (v.equals(field) && hasFocus) {
						// Every field shares DATE_DIALOG_ID. The bundle tells the handler which
						// field the dialog belongs to, and the activity must forward it.
						activity.showDialog(DATE_DIALOG_ID, bundle);
					}
				}
			});

			field.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.showDialog(DATE_DIALOG_ID, bundle);
				}
			});

			updateDisplay();
		}

		/**
		 * Called when the user is done setting a new date in the field.
		 */
		public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
			int mYear = year;
			int mMonth = monthOfYear;
			int mDay = dayOfMonth;

			calendar = new GregorianCalendar(mYear, mMonth, mDay);
			updateDisplay();
			// Clears any validation error on the field once a date is picked.
			field.setError(null);
		}

		// updates the date we display in the field
		private void updateDisplay() {
			// Uses the same format as format(Date), so parse can read the field text back.
			field.setText(calendar == null ? "" : DateFormat.getDateInstance()
					.format(calendar.getTime()));
		}
	}
}
