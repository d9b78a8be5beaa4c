/*
 * Fragment that lists events using the generic list-and-filter machinery, with EventListPresenter
 * as its data source. The filter starts from intent extras (categories, title). The two date
 * pickers then write start and end bounds into the model's filter and trigger a local refilter,
 * with no new server call. Selecting a row opens EventDetailsView for that event. Each row shows
 * the event's date interval, coloured by where today falls within it.
 */
package hu.obratix.modules.event.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.datepicker.DateView;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.event.vo.EventListItem;
import hu.obratix.localdb.ILocalDb;

import java.util.Calendar;
import java.util.List;

public class EventListFragment extends ListAndFilterFragment<EventListItem, EventFilter> {
	@Inject
	protected EventListPresenter presenter;

	@Inject
	protected ILocalDb localDb;

	@Override
	protected IListAndFilterPresenter<EventListItem, EventFilter> getListPresenter() {
		return presenter;
	}
	
	public EventListFragment() {
		super(R.id.main_list, R.layout.event_list_item);
	}

	@Override
	protected Integer resourceDisplayedWhenEmptyList() {
		return R.string.event_list_empty;
	}
	
	
	@Override
	public void onCreateImpl(Bundle savedInstanceState) {

		// When launched with a filter parameter, the rows are shown without images. This flag and
		// the item-count flag are set before super.onCreateImpl so the base class sees them.
		if ((getActivity().getIntent() != null)
				&& getActivity().getIntent().hasExtra(
						"ItemsListView_FILTER_PARAM")) {
			this.setDisplayRowImage(false);
		}

		setDisplaysItemCount(true);
		super.onCreateImpl(savedInstanceState);
		afterOnCreate(R.layout.event_list_and_filter_fragment, presenter,
				new ListAndFilterModel<>());

	}


	/**
	 * Start-date picker. Its callback stores the chosen day as the filter's eventDate.
	 */
	private DateView fromDate;
	private DateView endDate;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		
		fromDate = (DateView)view.findViewById(R.id.fromDate);
		
		// Changing the start only refilters the already loaded items through
		// EventListPresenter.filterChain. It does not fetch from the server.
		fromDate.addDateSelectedCallback(new ICallback() {
			
			@Override
			public void callback() {
				getModel().getFilter().setEventDate(fromDate.getSelectedDate());
				getPresenter().onLocalFilterChange();				
			}
		});

		
		endDate = (DateView)view.findViewById(R.id.toDate);
		
		endDate.addDateSelectedCallback(new ICallback() {
			
			@Override
			public void callback() {
				Long end = null;
				// Clearing the end picker stores null, which switches filterChain to its
				// start-only rule.
				if (endDate.getSelectedDate() != null) {
					// the end date covers the whole selected day
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(endDate.getSelectedDate());
					// The time of day is moved to 23:59:59.999.
					cal.set(Calendar.HOUR_OF_DAY, 23);
					cal.set(Calendar.MINUTE, 59);
					cal.set(Calendar.SECOND, 59);
					cal.set(Calendar.MILLISECOND, 999);
					end = cal.getTimeInMillis(); 
				}				
				
				getModel().getFilter().setEventDateEnd(end);
				getPresenter().onLocalFilterChange();				
			}
		});
		
		return view;

	}

	/**
	 * Left empty, so rows keep the background from the item layout.
	 */
	@Override
	protected void setItemBackground(LinearLayout menuItemLayout,
			EventListItem item) {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void initComponentFromIntent(Intent intent) {
		// A fresh filter is built on every call, so any earlier date bounds are dropped and only
		// the intent's categories and title carry over.
		EventFilter filter = new EventFilter();
		if (intent != null && intent.hasExtra("ItemsListView_FILTER_CATEGORY_ID_LIST")) {
			List<Long> tmp = (List<Long>)intent.getSerializableExtra("ItemsListView_FILTER_CATEGORY_ID_LIST");
			filter.setCategories(tmp);
		}
		if (intent != null && intent.hasExtra("ItemsListView_FILTER_TITLE")) {
			String tmp = (String)intent.getSerializableExtra("ItemsListView_FILTER_TITLE");
			filter.setTitle(tmp);
		}
		((ListAndFilterModel) model).setFilter(filter);
	}

	@Override
	public void itemSelected() {
		Intent intent = new Intent(getActivity(), EventDetailsView.class);
		// The id goes under the key EventDetailsView reads when it has no data URI.
		intent.putExtra("ListAndFilterFragment_id", model.getSelectedItem()
				.getId());
		startActivity(intent);
	}

	/**
	 * Returning false keeps quick search local to the loaded list.
	 */
	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	@Override
	protected void setItemName(TextView itemName, EventListItem item) {
		itemName.setText(item.getName());
	}

	@Override
	protected void setExtraFields(View view, EventListItem item, int position) {
		TextView findViewById = (TextView) view.findViewById(R.id.group_subtitle);
		Long eventDate = item.getEventDate();
		if( eventDate != null ) {
			Long eventEndDate = item.getEventDateEnd();
			findViewById.setText(DateTimeUtil.formatIntervalDate(eventDate, eventEndDate, true));
			// Checked in order: the last-day colour wins over the in-interval colour, and anything
			// else gets the upcoming colour. Rows without a start date keep the layout's text and
			// colour.
			if (DateTimeUtil.todayIsLast(eventDate, eventEndDate)) {
				findViewById.setTextColor(getResources().getColor(R.color.event_date_today_last));
			} else if (DateTimeUtil.todayInIntervall(eventDate, eventEndDate)) {
				findViewById.setTextColor(getResources().getColor(R.color.event_date_today_in));
			} else {
				findViewById.setTextColor(getResources().getColor(R.color.event_date_soon));
			}
		}
	}

}
