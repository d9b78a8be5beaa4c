package hu.obratix.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import hu.obratix.android.util.DialogUtil;
import hu.obratix.base.R;

/**
 * Dialog that wires optional Cancel, Close and Ok buttons from its layout to overridable click
 * handlers.
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context ctx) {
		super(ctx);
	}

	/**
	 * Event handler for controls, which need to handle cancel action.
	 * 
	 * @param view the UI view
	 */
	public void clickedCancel(View view) {
		dismiss();
	}
	
	/**
	 * Event handler for controls, which need to handle close action.
	 * 
	 * @param view the UI view
	 */
	public void clickedClose(View view) {
		dismiss();
	}
		
	/**
	 * Event handler for controls, which need to handle ok action.
	 * 
	 * @param view the UI view
	 */
	public void clickedOk(View view) {
		// The default only shows a notification.
		DialogUtil.showNotification(view.getContext(),"unimplemented");
	}

	/**
	 * Init given subclass. Here we attach event handlers for cancel, close and ok buttons.
	 */
	public void open() {
		// Buttons are looked up in the current content, so open must run after the layout is set.
		// A button missing from the layout is skipped.
		Button bcancel = (Button)this.findViewById(R.id.Cancel);
		if (bcancel != null) {
			bcancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickedCancel(v);
				}
			});
		}
		
		Button bclose = (Button)this.findViewById(R.id.Close);
		if (bclose != null) {
			bclose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickedClose(v);
				}
			});
		}
		
		Button bok = (Button)this.findViewById(R.id.Ok);
		if (bok != null) {
			bok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickedOk(v);
				}
			});
		}
	}		
}
