/*
 * Shows a dialog with two rows, a customer number and a gauge number, each switching between a
 * read-only label with an edit icon and an editable field with a confirm icon. The constructor
 * inflates the layout, and open() must then be called: it looks up every view into the fields,
 * wires the click listeners and finally shows the dialog. Text moves from label to field when
 * editing starts and from field to label on confirm. The send button and sendGaugeValues only
 * dismiss the dialog.
 */
package hu.obratix.modules.poi.client;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.obratix.android.view.IActivityView;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;

public class SendMeasurementDialog extends Dialog implements ISendMeasurementDialog {

	private ImageView btn_edit_customer, btn_pipa_cust;
	private ImageView btn_edit_gauge, btn_pipa_gauge;
	private LinearLayout customerLayout;
	private LinearLayout gaugeLayout;
	private TextView txtCustomerNumber;
	private EditText editCustomNumber;
	private TextView txtGaugeNumber;
	private EditText editGaugeNumber;
	private Button sendMeasurement;

	public SendMeasurementDialog(Context context) {
		super(context);
		setContentView(R.layout.measurement_report_view);
		setTitle("Mérőállás bejelentése");
	}

	@Override
	public void setView(IActivityView view) {

	}

	@Override
	public void open() {
		editCustomNumber = (EditText) findViewById(R.id.editCustomNumber);
		txtCustomerNumber = (TextView) findViewById(R.id.txtCustomerNumber);

		customerLayout = (LinearLayout) findViewById(R.id.customerLayout);
		btn_pipa_cust = (ImageView) findViewById(R.id.btn_pipa_cust);
		btn_edit_customer = (ImageView) findViewById(R.id.btn_edit_customer);

		// Starts editing the customer number. The check that the label is visible makes a tap on
		// the row during an edit do nothing, so typed text is not overwritten with the old label
		// value.
		customerLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (txtCustomerNumber.getVisibility() == View.VISIBLE) {
					editCustomNumber.setText(txtCustomerNumber.getText());

					txtCustomerNumber.setVisibility(View.GONE);
					btn_edit_customer.setVisibility(View.GONE);

					editCustomNumber.setVisibility(View.VISIBLE);
					btn_pipa_cust.setVisibility(View.VISIBLE);
				}

			}
		});

		// Confirms the edit by copying the field's text into the label and swapping back to label
		// and edit icon. It acts only while the label is hidden, that is, in edit mode.
		btn_pipa_cust.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (txtCustomerNumber.getVisibility() == View.GONE) {

					txtCustomerNumber.setText(editCustomNumber.getText());

					editCustomNumber.setVisibility(View.GONE);
					txtCustomerNumber.setVisibility(View.VISIBLE);
					btn_edit_customer.setVisibility(View.VISIBLE);

					btn_pipa_cust.setVisibility(View.GONE);

				}

			}
		});

		editGaugeNumber = (EditText) findViewById(R.id.editGaugeNumber);
		txtGaugeNumber = (TextView) findViewById(R.id.txtGaugeNumber);

		gaugeLayout = (LinearLayout) findViewById(R.id.gaugeLayout);
		btn_pipa_gauge = (ImageView) findViewById(R.id.btn_pipa_gauge);
		btn_edit_gauge = (ImageView) findViewById(R.id.btn_edit_gauge);

		// The gauge row uses the same edit and confirm pair as the customer row, applied to the
		// gauge views.
		gaugeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (txtGaugeNumber.getVisibility() == View.VISIBLE) {

					editGaugeNumber.setText(txtGaugeNumber.getText());

					txtGaugeNumber.setVisibility(View.GONE);
					btn_edit_gauge.setVisibility(View.GONE);

					editGaugeNumber.setVisibility(View.VISIBLE);
					btn_pipa_gauge.setVisibility(View.VISIBLE);
				}

			}
		});

		btn_pipa_gauge.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (txtGaugeNumber.getVisibility() == View.GONE) {

					txtGaugeNumber.setText(editGaugeNumber.getText());

					editGaugeNumber.setVisibility(View.GONE);
					txtGaugeNumber.setVisibility(View.VISIBLE);
					btn_edit_gauge.setVisibility(View.VISIBLE);

					btn_pipa_gauge.setVisibility(View.GONE);

				}

			}
		});
		// The gauge label starts with this fixed text, which the row click copies into the editor
		// on the first edit.
		txtGaugeNumber.setText("123123123");

		sendMeasurement = (Button) findViewById(R.id.sendMeasurement);
		sendMeasurement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

		// The dialog is shown only after every view is looked up and wired.
		show();

	}

	@Override
	public void setCallback(ICallback aCallback) {

	}

	/**
	 * Both edit handlers below depend on fields assigned in open(), so called before it they
	 * dereference null. Unlike the row listener, they change only label and field visibility and
	 * leave the icons as they are.
	 */
	public void editCustomerNumber(View view) {
		editCustomNumber.setText(txtCustomerNumber.getText());
		txtCustomerNumber.setVisibility(View.GONE);

		editCustomNumber.setVisibility(View.VISIBLE);

	}

	public void editGaugeNumber(View view) {
		editGaugeNumber.setText(txtGaugeNumber.getText());
		txtGaugeNumber.setVisibility(View.GONE);

		editGaugeNumber.setVisibility(View.VISIBLE);
	}

	public void sendGaugeValues(View view) {
		dismiss();

	}

}
