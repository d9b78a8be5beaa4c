/*
 * Dialog version of the multi-select screen. Each constructor inflates the shared
 * multiselect_dialog layout without a title bar, wires the OK button and the select-all box to a
 * MultiselectAdapter built over the given items, and shows itself. The subclass receives the
 * checked ids through selectionDone, and the adapter calls selectCheckAll when a row is unchecked.
 * convert lets a plain list of strings be shown by wrapping each string as a ListItem whose id is
 * its position.
 */
package hu.obratix.android.view.generic;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.base.R;
import hu.obratix.core.intf.ListItem;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiselectDialog<T extends ListItem> extends Dialog implements MultiselectScreen<T> {

    /**
     * Minimal ListItem whose id is a position index and whose name is the text.
     */
    private static class StringListItem implements ListItem {

	private static final long serialVersionUID = 1L;

	private final Long index;

	private final String txt;

	public StringListItem(Long index, String txt) {
	    this.index = index;
	    this.txt = txt;
	}

	@Override
	public Long getId() {
	    return this.index;
	}

	@Override
	public String getName() {
	    return this.txt;
	}

    }

    private MultiselectAdapter<T> multiselectAdapter;

    private CheckBox checkAll;

    @Override
    public void selectCheckAll(boolean b) {
	checkAll.setChecked(b);
    }

    /**
     * Ids start at 0 and follow list order, so for [a, b, c] the ids are 0, 1 and 2, and
     * selectionDone reports positions in the input list.
     */
    public static List<ListItem> convert(List<String> strings) {
	List<ListItem> ret = new ArrayList<ListItem>();
	long i = 0;
	for (String string : strings) {
	    ret.add(new StringListItem(i++, string));
	}
	return ret;
    }

    /**
     * Defaults: at least one item must be checked, and no images are shown.
     */
    public MultiselectDialog(Context context, int titleRes,
	    List<T> allItem, List<Long> selectedItemIds) {
	this(context, titleRes, allItem, selectedItemIds, true, false);
    }

    public MultiselectDialog(Context context, int titleRes,
	    List<T> allItem, List<Long> selectedItemIds, Boolean mustSelectMinOne, Boolean useImage) {
	super(context);
	// requestWindowFeature has to come before setContentView, because Android rejects window
	// features once content has been set.
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.multiselect_dialog);

	ListView listView = (ListView) findViewById(R.id.md_multiselect_list);

	Button buttonOk = (Button) findViewById(R.id.Ok);
	// These listeners read multiselectAdapter at click time, after the constructor has assigned it
	// below.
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

	// This adapter builds its own image downloader.
	multiselectAdapter = new MultiselectAdapter<T>(context, this,
		allItem, selectedItemIds, mustSelectMinOne, useImage);
	listView.setAdapter(multiselectAdapter);
	show();
    }
    

    /**
     * Same setup as the constructor above, except that the caller supplies the image downloader
     * used for row images.
     */
    public MultiselectDialog(Context context, int titleRes,
	    List<T> allItem, List<Long> selectedItemIds, Boolean mustSelectMinOne, Boolean useImage, ImageDownloader imageDownloader) {
	super(context);
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.multiselect_dialog);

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

	multiselectAdapter = new MultiselectAdapter<T>(context, this,
		allItem, selectedItemIds, mustSelectMinOne, useImage, imageDownloader);
	listView.setAdapter(multiselectAdapter);
	show();
    }

    public abstract void selectionDone(List<Long> selectedIds);

}
