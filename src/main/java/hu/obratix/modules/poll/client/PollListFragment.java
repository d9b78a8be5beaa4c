/*
 * Lists polls with a title filter taken from the launching intent and opens PollDetailsActivity
 * for the chosen poll. The injected PollListPresenter loads the items into the shared
 * ListAndFilterModel. Each row shows the poll name, an SMS marker and the voting interval.
 */
package hu.obratix.modules.poll.client;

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
import hu.obratix.poll.vo.PollListItem;

import java.util.ArrayList;
import java.util.List;

public class PollListFragment extends ListAndFilterFragment<PollListItem, PollFilter> {

	@Inject
	protected PollListPresenter presenter;

	public PollListFragment() {
		// Passes the list view id and the row layout id to the base list fragment.
		super(R.id.main_list, R.layout.poll_list_item);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		afterOnCreate(R.layout.poll_list_and_filter_fragment, presenter,
				new ListAndFilterModel<PollListItem, PollFilter>());
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
			PollFilter filter = new PollFilter();
			// Only the title filter can be preset, from the "ItemsListView_FILTER_TITLE" extra;
			// without it the filter is empty.
			if (intent != null && intent.hasExtra("ItemsListView_FILTER_TITLE")) {
				String tmp = (String) intent
						.getSerializableExtra("ItemsListView_FILTER_TITLE");
				filter.setTitle(tmp);
			}
			((ListAndFilterModel<PollListItem, PollFilter>) model).setFilter(filter);
	}

	@Override
	protected IListAndFilterPresenter<PollListItem, PollFilter> getListPresenter() {
		return presenter;
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		// Returns false, so quick search does not require a remote read.
		return false;
	}

	@Override
	public void itemSelected() {
		Intent intent = new Intent(parent, PollDetailsActivity.class);
		// Sends the selected poll's id under the key that PollDetailsActivity.onCreateImpl reads.
		intent.putExtra("ListAndFilterFragment_id", model.getSelectedItem().getId());
		startActivity(intent);
	}

	@Override
	protected void setItemName(TextView itemName, PollListItem item) {
		itemName.setText(item.getName());
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout, PollListItem item) {
		// NOP
	}

	@Override
	protected void setExtraFields(View view, PollListItem item, int position) {
		final TextView poll_sms_flag = (TextView) view.findViewById(R.id.poll_sms_flag);
		// The SMS marker is shown only for polls flagged as SMS polls.
		poll_sms_flag.setVisibility(item.getIsSms() ? View.VISIBLE : View.GONE);

		String date = DateTimeUtil.formatIntervalDate(item.getVoteStart(), item.getVoteDeadline(), true);
		TextView vote_time = (TextView) view.findViewById(R.id.vote_time);
		vote_time.setText(date);
	}

	/**
	 * Event names that this fragment supports.
	 */
	@Override
	public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
		// Returns a new empty list, so no fragment events are supported.
		return new ArrayList<BaseFragment.FragmentEvent>();
	}	

}
