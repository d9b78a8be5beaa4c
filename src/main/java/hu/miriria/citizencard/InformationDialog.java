/*
 * Shows an information popup in three setups chosen by constructor: with an optional checkbox,
 * with no checkbox, or with a caller-supplied title, text, extra button, id and callback. Every
 * close path calls one of two disable helpers, and they differ only in which preference key they
 * switch off: the shared key or one ending in the dialog id.
 */
package hu.miriria.citizencard;

import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import hu.obratix.android.view.BaseDialog;
import hu.obratix.android.view.ICallback;

public class InformationDialog extends BaseDialog {

	private Button btn;
	private Button functionBtn;
	private CheckBox cb;
	private TextView screen_title;
	private TextView textView1;
	private String dialogId;

	/**
	 * When showCheckbox is false the close button switches the dialog off unconditionally; when
	 * true it does so only if the box is ticked.
	 */
	public InformationDialog(MainActivity context, final boolean showCheckbox) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.information_dialog);

		// set title
		TextView screen_title = (TextView) findViewById(R.id.screen_title);
		screen_title.setText(R.string.information_dialog_title);

		cb = (CheckBox)findViewById(R.id.chkbox_nomore_dialog);
		btn = (Button) findViewById(R.id.btn_close);

		if(showCheckbox){
			cb.setVisibility(View.VISIBLE);
		} else {
			cb.setVisibility(View.GONE);
		}

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				if(showCheckbox){
					disableDialogNextTime(cb.isChecked());
				} else {
					disableDialogNextTime(true);
				}
				dismiss();
			}
		});
	}

	/**
	 * The checkbox is hidden and closing always switches off the shared key, so the popup stays
	 * hidden as long as the reader is given this key.
	 */
	public InformationDialog(MainActivity context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.information_dialog);

		// set title
		TextView screen_title = (TextView) findViewById(R.id.screen_title);
		screen_title.setText(R.string.information_dialog_title);

		cb = (CheckBox)findViewById(R.id.chkbox_nomore_dialog);
		btn = (Button) findViewById(R.id.btn_close);

		cb.setVisibility(View.GONE);
		

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				disableDialogNextTime(true);
				dismiss();
			}
		});
	}

	/**
	 * The title and details arguments are plain strings set directly as text, and the id chooses
	 * the preference key that is switched off.
	 */
	public InformationDialog(MainActivity context, final boolean showCheckbox, 
			final String dialogId, 
							 String titleRes,
							 String detailsRes,
							 String functionButtonText,
							 final ICallback callback) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.information_dialog);

		// set title
		TextView title = (TextView) findViewById(R.id.screen_title);
		// This default title is replaced just below by the caller's title, so the passed text is
		// what shows.
		title.setText(R.string.information_dialog_title);

		cb = (CheckBox)findViewById(R.id.chkbox_nomore_dialog);
		btn = (Button) findViewById(R.id.btn_close);
		this.dialogId = dialogId;
		functionBtn = (Button) findViewById(R.id.btn_function);
		functionBtn.setVisibility(View.VISIBLE);
		functionBtn.setText(functionButtonText);

		// set title
		screen_title = (TextView) findViewById(R.id.screen_title);
		screen_title.setText(titleRes);
		
		// set details
		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(detailsRes);

		if(showCheckbox){
			cb.setVisibility(View.VISIBLE);
		} else {
			cb.setVisibility(View.GONE);
		}

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				if(showCheckbox){
					disableDialogNextTime(cb.isChecked(), dialogId);
				} else {
					disableDialogNextTime(true, dialogId);
				}
				dismiss();
			}
		});
		
		// The extra button records the choice the same way as the close button, dismisses, and
		// only then runs the callback.
		functionBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(showCheckbox){
					disableDialogNextTime(cb.isChecked(), dialogId);
				} else {
					disableDialogNextTime(true, dialogId);
				}
				dismiss();				
				callback.callback();
			}
		});
	}	

	/**
	 * The id is set only by the full constructor, so this picks the id-specific key for that setup
	 * and the shared key otherwise, switching it off only if the box is ticked.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (dialogId != null) {
			disableDialogNextTime(cb.isChecked(), dialogId);
		} else {
			disableDialogNextTime(cb.isChecked());
		}
	}


	/**
	 * Writes false to the shared key only when asked to; passing false leaves the stored flag
	 * unchanged.
	 */
	private void disableDialogNextTime(boolean disableAlltime) {
		if(disableAlltime){
			CitizencardAppPrefs prefs = new CitizencardAppPrefs();
			prefs.disableInformationDialogVisible(getContext());
		}
	}
	
	/**
	 * Same as the shared-key helper, but the key ends in the given id.
	 */
	private void disableDialogNextTime(boolean disableAlltime, String disablingId) {
		if(disableAlltime){
			CitizencardAppPrefs prefs = new CitizencardAppPrefs();
			prefs.disableInformationDialogVisible(getContext(), disablingId);
		}
	}

}
