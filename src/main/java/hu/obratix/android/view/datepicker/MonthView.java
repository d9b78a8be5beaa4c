package hu.obratix.android.view.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;

import java.util.Calendar;

/**
 * Calendar of one month (weeks from Monday) with month paging and OK / Cancel buttons. A tap on a
 * day selects it; either button runs the callback, and isCancelPressed() tells which one it was.
 */
public class MonthView extends LinearLayout {

	private static final int[] DAY_NAMES = { R.string.datepicker_MONDAY, R.string.datepicker_TUESDAY,
			R.string.datepicker_WEDNESDAY, R.string.datepicker_THURSDAY, R.string.datepicker_FRIDAY,
			R.string.datepicker_SATURDAY, R.string.datepicker_SUNDAY };

	/** First day of the month shown. */
	private final Calendar month = Calendar.getInstance();

	private Calendar selectedDate;

	private boolean cancelPressed;

	private ICallback callback;

	private final TextView title;

	private final TextView[] days = new TextView[42];

	public MonthView(Context context) {
		this(context, null);
	}

	public MonthView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout header = row();
		header.addView(button("<", new OnClickListener() {
			@Override
			public void onClick(View v) {
				month.add(Calendar.MONTH, -1);
				showMonth();
			}
		}));
		title = cell("");
		header.addView(title);
		header.addView(button(">", new OnClickListener() {
			@Override
			public void onClick(View v) {
				month.add(Calendar.MONTH, 1);
				showMonth();
			}
		}));
		LinearLayout names = row();
		for (int dayName : DAY_NAMES) {
			names.addView(cell(context.getString(dayName)));
		}
		for (int i = 0; i < days.length; i++) {
			LinearLayout week = i % 7 == 0 ? row() : (LinearLayout) getChildAt(getChildCount() - 1);
			days[i] = cell("");
			days[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedDate = (Calendar) month.clone();
					selectedDate.set(Calendar.DAY_OF_MONTH, (Integer) v.getTag());
					showMonth();
				}
			});
			week.addView(days[i]);
		}
		LinearLayout buttons = row();
		buttons.addView(button(context.getString(R.string.btn_ok), new OnClickListener() {
			@Override
			public void onClick(View v) {
				close(false);
			}
		}));
		buttons.addView(button(context.getString(R.string.btn_cancel), new OnClickListener() {
			@Override
			public void onClick(View v) {
				close(true);
			}
		}));
		setSelectedDate(null);
	}

	/**
	 * Selects the date (null: none) and shows its month, or the current month.
	 */
	public void setSelectedDate(Calendar date) {
		selectedDate = date;
		month.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
		showMonth();
	}

	/**
	 * The selected day at the time of day of the date given to setSelectedDate, or null.
	 */
	public Calendar getSelectedDate() {
		return selectedDate;
	}

	public void setCallback(ICallback callback) {
		this.callback = callback;
	}

	public boolean isCancelPressed() {
		return cancelPressed;
	}

	private void close(boolean cancel) {
		cancelPressed = cancel;
		if (callback != null) {
			callback.callback();
		}
	}

	private void showMonth() {
		month.set(Calendar.DAY_OF_MONTH, 1);
		title.setText(getResources().getStringArray(R.array.months)[month.get(Calendar.MONTH)] + " " + month.get(Calendar.YEAR));
		int offset = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		Calendar today = Calendar.getInstance();
		for (int i = 0; i < days.length; i++) {
			int day = i - offset + 1;
			boolean inMonth = day >= 1 && day <= length;
			days[i].setText(inMonth ? String.valueOf(day) : "");
			days[i].setTag(day);
			days[i].setEnabled(inMonth);
			days[i].setBackgroundResource(!inMonth ? 0 : isDay(selectedDate, day) ? R.drawable.background_day_selected
					: isDay(today, day) ? R.drawable.background_today : R.drawable.background_normal_days);
		}
	}

	private boolean isDay(Calendar date, int day) {
		return date != null && date.get(Calendar.YEAR) == month.get(Calendar.YEAR)
				&& date.get(Calendar.MONTH) == month.get(Calendar.MONTH) && date.get(Calendar.DAY_OF_MONTH) == day;
	}

	private LinearLayout row() {
		LinearLayout row = new LinearLayout(getContext());
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return row;
	}

	private TextView cell(String text) {
		TextView cell = new TextView(getContext());
		cell.setText(text);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 12, 0, 12);
		cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return cell;
	}

	private Button button(String text, OnClickListener listener) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		button.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

}
