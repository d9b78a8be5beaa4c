/*
 * A TextView that opens a date-picker dialog when tapped and shows the chosen date in the default
 * locale's date format. A click opens a Dialog holding a MonthView seeded with the current
 * selection; on confirmation the MonthView's date is stored, the registered callback runs, and the
 * dialog closes. The selectedDate field is the shared state: the setters write it and refresh the
 * text, and getSelectedDate reads it.
 */
package hu.obratix.android.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Date picker dialogot megjelenito TextView nezet.
 */

public class DateView extends TextView {

	private Context mContext;

	/**
	 * Null means no date is chosen, and the text is then empty.
	 */
	private Calendar selectedDate;

	/** A datum kivalasztasakor meghivott callback **/
	private ICallback successCallback;

	public DateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DateView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.mContext = context;
		this.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openDateSelector();
			}
		});
	}

	/**
	 * Only one callback is kept, so a later call replaces the earlier one.
	 */
	public void addDateSelectedCallback(ICallback iCallback) {
		successCallback = iCallback;
	}

	/**
	 * A datepicker megnyitasa.
	 */
	private void openDateSelector() {

		final Dialog dialog = new Dialog(mContext);
		dialog.setContentView(R.layout.date_picker);

		final MonthView monthView = (MonthView) dialog
				.findViewById(R.id.datepicker_view);

		monthView.setSelectedDate(selectedDate);

		monthView.setCallback(new ICallback() {

			@Override
			public void callback() {
				// Cancel only closes the dialog, leaving the selection and text unchanged and
				// skipping the callback.
				if (!monthView.isCancelPressed()) {
					setSelectedDate(monthView.getSelectedDate());
					// This is called directly, so a callback must be registered before the user
					// confirms a date.
					successCallback.callback();
					dialog.dismiss();
				} else {
					dialog.dismiss();
				}
			}
		});

		dialog.setTitle("Válassz dátumot!");
		dialog.show();
	}

	/**
	 * A paraméterként megadott datetime-ot bindolja a controllhoz.
	 */
	public void setDate(Date date) {

		if (null == date) {
			selectedDate = null;
			setText("");
		} else {
			Calendar cal = GregorianCalendar.getInstance();
			cal.setTime(date);

			selectedDate = cal;

			setText(DateFormat.getDateInstance()
					.format(selectedDate.getTime()));
		}
	}

	/**
	 * Beállítja a kiválasztott időbélyeget
	 * 
	 * @param selectedDate a kiválasztott dátum, vagy null
	 */
	public void setSelectedDate(Calendar selectedDate) {

		if (null == selectedDate) {
			this.selectedDate = null;
			setText("");
		} else {

			// The caller's Calendar object is kept as is, so later changes to it alter the
			// selection without updating the text.
			this.selectedDate = selectedDate;
			setText(DateFormat.getDateInstance()
					.format(this.selectedDate.getTime()));
		}
	}

	/**
	 * Visszadja a kaválasztott értéket. Ha nincs érték null-t ad vissza.
	 * 
	 * @return a kiválasztott dátum ezredmásodpercben, vagy null
	 */
	public Long getSelectedDate() {

		// Converts Calendar to Date to milliseconds since the epoch.
		return (selectedDate == null) ? null : selectedDate.getTime()
				.getTime();
	}

}
