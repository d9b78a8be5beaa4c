/*
 * Wraps a ListView so that a subclass supplies the adapter and the details navigation. Tapping a
 * row looks up that row's item in the current adapter and passes it on to the details step.
 */
package hu.obratix.android.view.generic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import hu.obratix.core.intf.ListItem;

import java.util.List;

public abstract class GenericListView<T extends ListItem> {

		private GenericListAdapter<T> listAdapter;
		private ListView itemList;

		/**
		 * The click listener reads listAdapter at click time, so it uses the adapter from the most
		 * recent setList call.
		 */
		public GenericListView(ListView list) {
			itemList = list;
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					onListItemClick(position,
							listAdapter.getItem(position));

				}
			});
		}

		public void onListItemClick(int position, T item) {
			goDetailsActivity(item);
		}

		/**
		 * A null list is ignored and leaves the previous adapter in place.
		 */
		public void setList(List<T> items) {
			if (items != null) {
				listAdapter = createAdapter(items);
				itemList.setAdapter(listAdapter);
			}
		}

		public abstract void goDetailsActivity(T item);

		public abstract GenericListAdapter<T> createAdapter(List<T> items);
	}
