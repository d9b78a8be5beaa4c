/*
 * Activity version of the multi-select screen: it shows the shared multiselect_dialog layout and,
 * once setFiels is called after onCreate, fills the list through a MultiselectAdapter that calls
 * back into this activity. The OK button asks the adapter to collect the checked ids, which it
 * hands to the subclass's selectionDone. The select-all box flips every entry at once, and
 * unchecking a single row clears that box through selectCheckAll.
 */
package hu.obratix.android.view.generic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.base.R;
import hu.obratix.core.intf.ListItem;

import java.util.List;

import roboguice.activity.RoboFragmentActivity;

public abstract class MultiSelectView<T extends ListItem> extends RoboFragmentActivity implements MultiselectScreen<T> {

    private MultiselectAdapter<T> multiselectAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.multiselect_dialog);
    }

    private CheckBox checkAll;

    /**
     * Must run after onCreate has set the content view, since every view is looked up by id. A
     * titleResource of -1 keeps the layout's own title. With a null allItem, no adapter or button
     * handlers are set up.
     */
    public void setFiels(int titleResource, List<T> allItem, List<Long> selectedIds,
	    ImageDownloader downLoader, Boolean mustSelectMinOne, Boolean useImage) {
	ListView listView = (ListView) findViewById(R.id.md_multiselect_list);

	if (titleResource != -1) {
	    TextView title = (TextView) findViewById(R.id.screen_title);
	    title.setText(titleResource);
	}

	if (allItem != null) {
	    multiselectAdapter = new MultiselectAdapter<T>(this, this,
		    allItem, selectedIds, mustSelectMinOne, useImage, downLoader);
	    listView.setAdapter(multiselectAdapter);

	    Button buttonOk = (Button) findViewById(R.id.Ok);
	    buttonOk.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View paramView) {
		    multiselectAdapter.selectionDone();
		}
	    });

	    checkAll = (CheckBox) findViewById(R.id.checkAll);
	    checkAll.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View paramView) {
		    multiselectAdapter.selectAll(checkAll.isChecked());
		}
	    });
	}

    }

    /**
     * Called by the adapter when a row is unchecked, so the select-all box stops showing every row
     * as selected.
     */
    @Override
    public void selectCheckAll(boolean b) {
	checkAll.setChecked(b);
    }

    @Override
    public abstract void selectionDone(List<Long> selectedIds);

}
