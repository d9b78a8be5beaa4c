/*
 * Feeds a text field's suggestion list with institution names from a quick search of the local
 * database. The adapter keeps its own list, mSubData, which getCount and getItem read. The Filter
 * fills that list in its publish step and notifies listeners itself, because automatic change
 * notification is switched off.
 */
package hu.obratix.modules.institution.client;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import hu.obratix.android.exception.NoResultException;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.institution.db.InstitutionAndroidHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class QuickSearchAdapter extends ArrayAdapter<String> {

	/**
	 * Static, so it counts filters across all adapter instances, not just this one.
	 */
	static int counter = 0;

	private List<String> mSubData = new ArrayList<String>();
	private Filter mFilter;
	private ILocalDb localDb;

	public QuickSearchAdapter(Context context, ILocalDb pLocalDb, int textViewResourceId) {
		super(context, textViewResourceId);
		this.localDb = pLocalDb;
		setNotifyOnChange(false);
		mFilter = new Filter() {
			// Only the most recently created filter publishes its results
			private int c = ++counter;
			private List<String> mData = new ArrayList<String>();

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				mData = new ArrayList<String>();
				FilterResults filterResults = new FilterResults();
				// For example "ab" ends the filtering with a NoResultException, while "abc" runs
				// the query.
				if (constraint == null || constraint.length() < 3) {
					// Constraint too short: no search is done
					mData = new ArrayList<String>();
					filterResults.values = mData;
					filterResults.count = mData.size();
					throw new NoResultException("insufficient_filter");
				}
				
				try {
					// Assumes the constraint is a String. On SQLException mData stays the empty
					// list created above, so the result is empty.
					mData = InstitutionAndroidHelper.quickSearchInstitutions(localDb, (String)constraint);
				} catch (SQLException e) {
					e.printStackTrace();
				}

				filterResults.values = mData;
				filterResults.count = mData.size();
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence contraint, FilterResults results) {

				if (c == counter) {
					// Results replace the previous list rather than extend it; an empty or missing
					// result invalidates the data set instead of reporting a change.
					mSubData.clear();
					if (results != null && results.count > 0) {
						for (String v : (ArrayList<String>) results.values) {
							mSubData.add(v);
						}
						notifyDataSetChanged();
					} else {
						notifyDataSetInvalidated();
					}
				}
			}
		};

	}

	@Override
	public int getCount() {
		return mSubData.size();
	}

	@Override
	public String getItem(int index) {
		return mSubData.get(index);
	}

	@Override
	public Filter getFilter() {
		return mFilter;
	}

}
