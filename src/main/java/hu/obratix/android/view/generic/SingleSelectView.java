package hu.obratix.android.view.generic;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import hu.obratix.base.R;
import hu.obratix.core.intf.ListItem;

import java.util.List;

import roboguice.activity.RoboFragmentActivity;

/**
 * The Class SingleSelectView.
 * 
 * @param <T>
 *            the generic type
 */
public abstract class SingleSelectView<T extends ListItem> extends
		RoboFragmentActivity implements SingleselectScreen<T> {

	/** The adapter. */
	private SimpleSelectAdapter<T> adapter;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * roboguice.activity.RoboFragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same layout as the dialog. The title and list stay empty until setFields runs, which
		// must happen after this, since it looks up views.
		this.setContentView(R.layout.simple_select_dialog);
	}

	/**
	 * Sets the fields.
	 * 
	 * @param titleResource
	 *            the title resource
	 * @param allItem
	 *            the all item
	 * @param selectedId
	 *            the selected id
	 * @param showCheckbox
	 *            the show checkbox
	 */
	public void setFields(final int titleResource, final List<T> allItem,
			final Long selectedId, final boolean showCheckbox) {
		ListView listView = (ListView) findViewById(R.id.sd_simpleselect_list);
		// -1 keeps the title from the layout.
		if (titleResource != -1) {
			TextView title = (TextView) findViewById(R.id.screen_title);
			title.setText(titleResource);
		}
		// A null list leaves any existing adapter in place. Images are on, and this activity
		// serves as both context and screen.
		if (allItem != null) {
			adapter = new SimpleSelectAdapter<T>(this, this, allItem,
					selectedId, true, showCheckbox);
			listView.setAdapter(adapter);
		}
	}

}
