/*
 * List screen for TrafficInfoVO items built on ListAndFilterFragment. initComponentFromIntent
 * seeds a filter from an optional title extra, TrafficInfoListPresenter loads the items, and
 * setItemName and setExtraFields fill each row. Rows that share a title are grouped: a header
 * shows on the first row of a run, and a separator sits between consecutive rows with the same
 * title. Selecting a row opens TrafficInfoDetailsView with the selected item as an extra.
 */
package hu.obratix.modules.trafficinfo.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.trafficinfo.vo.TrafficInfoVO;

import java.util.ArrayList;
import java.util.List;

public class TrafficInfoListFragment extends
		ListAndFilterFragment<TrafficInfoVO, TrafficInfoFilter> {

	@Inject
	protected TrafficInfoListPresenter presenter;

	/**
	 * Constructor for the list
	 */
	public TrafficInfoListFragment() {
		super(R.id.main_list, R.layout.traffic_info_list_item);
	}

	/**
	 * Return with the list presenter
	 */
	@Override
	protected IListAndFilterPresenter<TrafficInfoVO, TrafficInfoFilter> getListPresenter() {
		return presenter;
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		TrafficInfoFilter filter = new TrafficInfoFilter();
		// When the intent or the title extra is absent, setTitle is not called on the new filter.
		if (intent != null && intent.hasExtra("ItemsListView_FILTER_TITLE")) {
			String tmp = (String) intent
					.getSerializableExtra("ItemsListView_FILTER_TITLE");
			filter.setTitle(tmp);
		}
		// The area id is always -1 whatever the intent holds, and TrafficInfoListPresenter sends
		// this id to the service.
		filter.setAreaId(-1L);
		((ListAndFilterModel<TrafficInfoVO, TrafficInfoFilter>) model)
				.setFilter(filter);
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		setDisplayRowImage(false);
		super.onCreateImpl(savedInstanceState);
		afterOnCreate(R.layout.trafficinfo_list_and_filter_fragment, presenter,
				new ListAndFilterModel<TrafficInfoVO, TrafficInfoFilter>());
	}

	@Override
	protected void setItemName(TextView itemName, TrafficInfoVO item) {
		// A null description hides the name view rather than showing it empty.
		if (item.getDescription() != null) {
			itemName.setText(item.getDescription());
			itemName.setVisibility(View.VISIBLE);
		} else {
			itemName.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout,
			TrafficInfoVO item) {

	}

	@Override
	protected void setExtraFields(View view, TrafficInfoVO item, int position) {
		TextView traffic_info_group_title = (TextView) view
				.findViewById(R.id.list_group_title);

		LinearLayout trafficInfoGroupLayout = (LinearLayout) view
				.findViewById(R.id.trafficInfoGroupLayout);

		TextView traffic_info_title = (TextView) view
				.findViewById(R.id.traffic_info_title);

		TextView pubDateTrafficInfo = (TextView) view
				.findViewById(R.id.pubDateTrafficInfo);
		LinearLayout separator = (LinearLayout) view
				.findViewById(R.id.separator);

		// Neighbouring rows are compared in this sub list, so position must index into it.
		List<TrafficInfoVO> items = ((ListAndFilterModel<TrafficInfoVO, TrafficInfoFilter>) model)
				.getSubList();

		// A group header is shown only on the first row of each title
		if (item.getTitle() != null) {
			// Example: titles A, A, B at rows 0, 1, 2 show headers at rows 0 and 2, so row 1 hides
			// its header. Each row is compared with the row before it in the current items.
			if (position == 0
					|| !item.getTitle().equals(items.get(position - 1).getTitle())) {
				traffic_info_group_title.setText(item.getTitle());
				trafficInfoGroupLayout.setVisibility(View.VISIBLE);
			} else {
				trafficInfoGroupLayout.setVisibility(View.GONE);
			}
		} else {
			trafficInfoGroupLayout.setVisibility(View.GONE);
		}

		// The separator shows only when the next row has the same non-null title; example: titles
		// A, A, B show a separator on row 0 but not on row 1, nor on row 2 because it is last.
		if (items.size() > position + 1) {
			TrafficInfoVO trafficInfoVO = items.get(position + 1);
			if (trafficInfoVO.getTitle() != null
					&& trafficInfoVO.getTitle().equals(item.getTitle())) {
				separator.setVisibility(View.VISIBLE);
			} else {
				separator.setVisibility(View.GONE);
			}
		} else {
			separator.setVisibility(View.GONE);
		}

		// Unlike the details view, the row's date text comes from DateTimeUtil.formatIntervalDate
		// rather than a local SimpleDateFormat.
		String tmp = DateTimeUtil.formatIntervalDate(item.getFromDate(),
				item.getToDate(), true);

		// A null location leaves the view's previous text in place rather than clearing it.
		if (item.getLocation() != null) {
			traffic_info_title.setText(item.getLocation());
		}

		pubDateTrafficInfo.setText(tmp);
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * After item selection, here we can tell what to do with this
	 * (Dialog/Fragment/...)
	 */
	@Override
	public void itemSelected() {
		// The selected item goes in as a serializable extra under the key that
		// TrafficInfoDetailsView reads in onCreateImpl.
		Intent intent = new Intent(parent, TrafficInfoDetailsView.class);
		intent.putExtra("ListAndFilterFragment_type",
				((ListAndFilterModel<TrafficInfoVO, TrafficInfoFilter>) model)
						.getSelectedItem());
		startActivity(intent);
	}

	@Override
	public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
		// A new empty list: this fragment declares no action types.
		return new ArrayList<BaseFragment.FragmentEvent>();
	}
}
