package hu.obratix.android.view.generic;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import hu.obratix.base.R;
import hu.obratix.core.intf.ListItem;

import java.util.List;

/**
 * The Class SimpleSelectDialog.
 * 
 * @param <T>
 *            the generic type
 */
public abstract class SimpleSelectDialog<T extends ListItem> extends Dialog
        implements
        SingleselectScreen<T> {
	
	/**
	 * Instantiates a new simple select dialog.
	 * 
	 * @param context
	 *            the context
	 * @param titleRes
	 *            the title res
	 * @param allItem
	 *            the all item
	 * @param selectedId
	 *            the selected id
	 * @param showCheckbox
	 *            the show checkbox
	 */
	public SimpleSelectDialog(final Context context, final int titleRes,
	        final List<T> allItem, final Long selectedId,
	        final boolean showCheckbox) {
		super(context);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.simple_select_dialog);
		TextView title = (TextView) findViewById(R.id.screen_title);
		title.setText(titleRes);
		ListView listView = (ListView) findViewById(R.id.sd_simpleselect_list);
		// Images are off here. Building the adapter also calls show() on this dialog, so
		// constructing the dialog displays it.
		adapter =
		        new SimpleSelectAdapter<T>(context, this, allItem, selectedId,
		                false, showCheckbox);
		listView.setAdapter(adapter);
	}

	private SimpleSelectAdapter<T> adapter;

}
