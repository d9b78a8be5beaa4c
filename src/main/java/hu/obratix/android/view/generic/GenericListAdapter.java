package hu.obratix.android.view.generic;

import android.widget.BaseAdapter;

import hu.obratix.core.intf.ListItem;

import java.util.List;

/**
 * Adapter over a list of items for GenericListView; subclasses draw the rows.
 */
public abstract class GenericListAdapter<T extends ListItem> extends BaseAdapter {

	protected final List<T> items;

	public GenericListAdapter(List<T> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		Long id = items.get(position).getId();
		return id == null ? position : id;
	}

}
