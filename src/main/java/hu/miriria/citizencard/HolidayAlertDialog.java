/*
 * Shows the holiday notice with a "do not show again" checkbox. Closing it with the button or the
 * back key passes through one check, and only a ticked box stores today's flag, which hides the
 * alert until the date changes.
 */
package hu.miriria.citizencard;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public class HolidayAlertDialog extends Dialog {


	private Button btn;
	private CheckBox cb;

	public HolidayAlertDialog(MainActivity context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.holiday_alert_dialog);

		// set title
		TextView screen_title = (TextView) findViewById(R.id.screen_title);
		screen_title.setText(R.string.title_holiday_alert_dialog);

		cb = (CheckBox)findViewById(R.id.chkbox_holiday_alert);
		btn = (Button) findViewById(R.id.btn_close);
		btn.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				disableDialogNextTime();
				dismiss();
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		disableDialogNextTime();
	}


	/**
	 * With the box unticked nothing is written, so today's key keeps its default and the alert can
	 * appear again the same day.
	 */
	private void disableDialogNextTime() {
		if(cb.isChecked()){
			CitizencardAppPrefs prefs = new CitizencardAppPrefs();
			prefs.disableHolydayDailyAlertVisible(getContext());
		}
	}

}
