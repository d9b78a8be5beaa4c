/*
 * Titled dialog for picking several constants of one enum. It inflates the shared
 * multiselect_dialog layout, hands the list to a MultiselectEnumAdapter, and routes OK and
 * select-all clicks to it. The adapter reports the checked constants to the subclass through
 * selectionDone and then dismisses the dialog.
 */
package hu.obratix.android.view.generic;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import hu.obratix.base.R;

import java.util.List;

public abstract class MultiselectEnumDialog<E extends Enum<E>> extends
	Dialog {

    private MultiselectEnumAdapter<E> multiselectAdapter;

    /**
     * Package-private so the adapter can uncheck it when a single row is unchecked.
     */
    CheckBox checkAll;

    public MultiselectEnumDialog(Context context,
	    Class<E> type,
	    int titleRes,
	    List<E> allItem,
	    List<E> selectedElements) {
	super(context);
	setContentView(R.layout.multiselect_dialog);
	this.setTitle(titleRes);

	ListView listView = (ListView) findViewById(R.id.md_multiselect_list);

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

	// The adapter is created after checkAll is assigned, because its rows clear that box.
	multiselectAdapter = new MultiselectEnumAdapter<E>(context,
	                                                   this,
	                                                   type,
	                                                   allItem,
	                                                   selectedElements);
	listView.setAdapter(multiselectAdapter);
	show();
    }

    public abstract void selectionDone(List<E> selected);
}
