/*
 * Checkbox list adapter for enum constants, used by MultiselectEnumDialog. Each row shows a name
 * resolved through EnumNameResolver and keeps its checked state in an Entry. The dialog's OK
 * button calls selectionDone, which returns the checked constants and dismisses the dialog. Its
 * select-all box calls selectAll, and unchecking a row clears that box directly through the
 * dialog's package-private checkAll field.
 */
package hu.obratix.android.view.generic;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import hu.obratix.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiselectEnumAdapter<E extends Enum<E>>
	extends ArrayAdapter<E> {
    public static class ViewHolder {
	public CheckBox checkbox;
	public TextView entryName;
    }

    private List<Entry<E>> entryList = new ArrayList<Entry<E>>();
    private MultiselectEnumDialog<E> listerDialog;

    /**
     * A null avaliableElements lists every constant of type in declaration order; otherwise only
     * the given constants are listed, in the given order. selectedItemIds holds constants, not
     * ids, and must be non-null because contains is called on it.
     */
    public MultiselectEnumAdapter(Context context,
	    MultiselectEnumDialog<E> listerDialog,
	    Class<E> type,
	    List<E> avaliableElements,
	    List<E> selectedItemIds) {
	super(context, R.layout.select_list_item_text_only,
		avaliableElements != null ? avaliableElements : Arrays.asList(type.getEnumConstants()));
	// Display names are resolved once here, not on every getView call.
	EnumNameResolver<E> er = new EnumNameResolver<E>(context, type);
	if (avaliableElements == null) {
	    for (E val : type.getEnumConstants()) {
		entryList.add(new Entry<E>(val, er.getString(val), selectedItemIds
			.contains(val)));
	    }
	}
	else {
	    for (E val : avaliableElements) {
		entryList.add(new Entry<E>(val, er.getString(val), selectedItemIds
			.contains(val)));
	    }
	}
	setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	this.listerDialog = listerDialog;
	// The dialog is shown from here once the entries exist.
	this.listerDialog.show();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	final Entry<E> entry = entryList.get(position);
	View view;
	if (convertView == null) {
	    LayoutInflater inflator = ((Activity) getContext())
	            .getLayoutInflater();
	    view = inflator.inflate(R.layout.select_list_item_text_only, null);
	    final ViewHolder viewHolder = new ViewHolder();
	    viewHolder.entryName = (TextView) view
		    .findViewById(R.id.provider_name);
	    viewHolder.checkbox = (CheckBox) view.findViewById(R.id.check);
	    // The entry comes from the checkbox tag, which is replaced on every rebinding, so this
	    // listener, set once, stays correct for reused rows.
	    viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		    boolean b = ((CheckBox) v).isChecked();
		    @SuppressWarnings("unchecked")
		    Entry<E> entry = (Entry<E>) v.getTag();
		    entry.selected = b;
		    if (!b) {
			listerDialog.checkAll.setChecked(false);
		    }
		}
	    });
	    view.setTag(viewHolder);
	    viewHolder.checkbox.setTag(entry);
	}
	else {
	    // Reused row: only the entry tag changes here. Text and check state are rebound below for
	    // both paths.
	    view = convertView;
	    ((ViewHolder) view.getTag()).checkbox.setTag(entry);
	}
	ViewHolder holder = (ViewHolder) view.getTag();
	holder.entryName.setText(entry.display);
	holder.checkbox.setChecked(entry.selected);
	return view;
    }

    /**
     * Called by the dialog's OK handler. Checked constants come back in entry order, with no
     * minimum-selection check.
     */
    void selectionDone() {
	List<E> ret = new ArrayList<E>();
	for (Entry<E> e : entryList) {
	    if (e.selected) {
		ret.add(e.item);
	    }
	}
	listerDialog.selectionDone(ret);
	listerDialog.dismiss();
    }

    public void selectAll(boolean checked) {
	for (int i = 0; i < entryList.size(); i++) {
	    entryList.get(i).selected = checked;
	}
	// notifyDataSetChanged makes the visible rows rebind their checkboxes from the updated
	// entries.
	notifyDataSetChanged();
    }

    static class Entry<E> {
	E item;
	String display;
	boolean selected;

	public Entry(E item, String display, boolean selected) {
	    this.item = item;
	    this.display = display;
	    this.selected = selected;
	}
    }

}
