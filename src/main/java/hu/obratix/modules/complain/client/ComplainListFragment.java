/*
 * Shows the complaints of one category as a list whose rows carry a name, a formatted creation
 * time and an optional photo, with loading done by the injected ComplainListPresenter.
 * initComponentFromIntent builds the filter from the "ItemsListView_FILTER_MENU_CATEGORY" extra
 * that ComplainTypeListFragment sends, and takes the title from ComplainUtil. Selecting a row
 * opens ComplainDetailsView for that complaint. The add action opens the same screen for a new
 * complaint in the current category, started for a result so that result code 1 makes the
 * presenter read the list again. Without a network connection, add offers the Wi-Fi settings
 * instead.
 */
package hu.obratix.modules.complain.client;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.complain.vo.ComplainListItemVO;
import hu.obratix.localdb.ILocalDb;

import java.util.ArrayList;
import java.util.List;

/**
 * A lista nezetet biztosito fragment. Ezt hasznalja a ComplainsListView.
 *
 */
public class ComplainListFragment extends ListAndFilterFragment<ComplainListItemVO, ComplainFilter> {
	public static final int COMPLAINS_ACTIVITY_REQUEST_CODE = 22;
	@Inject
	protected ComplainListPresenter presenter;
	@Inject
	protected ILocalDb localDb;
	@Inject
	protected ComplainUtil complainUtil;
	
	/**
	 * Hands the base list the id of the list view and the layout used for each row.
	 */
	public ComplainListFragment() {
		super(R.id.main_list, R.layout.complain_list_item);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		// Both display flags are set before the base onCreateImpl runs, and afterOnCreate then
		// wires the layout, the presenter and a fresh empty model.
		setDisplaysItemCount(true);
		setDisplayRowImage(true);
		super.onCreateImpl(savedInstanceState);
		afterOnCreate(R.layout.complain_list_and_filter_fragment, presenter, new ListAndFilterModel<ComplainListItemVO, ComplainFilter>());
	}

	@Override
	protected Integer resourceDisplayedWhenEmptyList() {
		return R.string.complain_list_empty;
	}

	@Override
	protected IListAndFilterPresenter<ComplainListItemVO, ComplainFilter> getListPresenter() {
		return presenter;
	}

	@Override
	public void initComponentFromIntent(Intent intent) {	
		// The generic title applies when no category extra arrives, and the category code then
		// stays null. For example, the code "baleset" gets its title "Baleset" from
		// ComplainUtil.getTitle, and an unknown code gets "n/a".
		ComplainFilter filter = new ComplainFilter();
		filter.setTitle(getText(R.string.title_complain).toString());
		if(intent != null && intent.hasExtra("ItemsListView_FILTER_MENU_CATEGORY")) {
			// The extra must hold a String, or this cast throws ClassCastException.
			String tmp = (String)intent.getSerializableExtra("ItemsListView_FILTER_MENU_CATEGORY"); 
			filter.setCategoryCode(tmp);
			
			filter.setTitle(complainUtil.getTitle(parent, tmp));
		}
		model.setFilter(filter);
	}
	
	@Override
	public void itemSelected() {
		Intent intent = new Intent(parent, ComplainDetailsView.class);
		
		// The details screen receives the selected complaint's id under the key "complainID".
		intent.putExtra("complainID", model.getSelectedItem().getId()); 
		startActivity(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 1 signals that the list must be reloaded
		if(resultCode == 1) {
			presenter.onRemoteFilterChange();
		}
	}
	
	@Override
	protected void setItemName(TextView itemName, ComplainListItemVO complainVO) {
		itemName.setText(complainVO.getName());
	}

	/**
	 * Rows keep the background from their layout.
	 */
	@Override
	protected void setItemBackground(LinearLayout menuItemLayout,
			ComplainListItemVO item) {
	}

	@Override
	protected void setExtraFields(View row, ComplainListItemVO complainVO, int position) {
		// The group_subtitle view of the row layout shows the complaint's creation time.
		TextView time = (TextView) row.findViewById(R.id.group_subtitle);
		String str = DateTimeUtil.formatDateTime(complainVO.getCreateDate());

		// Truncate overly long text and mark it with three dots.
		if (str.length() > 100)
			str = str.substring(0, 97) + "...";
		
		time.setText(str);
	}

	@Override
	protected void setItemImage(ImageView image, ComplainListItemVO item, ImageDownloader imageDownloader) {
		// A row without a photo has its image view set to GONE, so it takes up no space. Otherwise
		// ImageDownloader fills the view from the photo reference.
		if (item.getPhoto() != null) {
				imageDownloader.downloadDocument(item.getPhoto(), image);
		} else {
			image.setVisibility(View.GONE);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	/**
	 * Only the add action is offered, and it is the only event onFragmentEvent reacts to.
	 */
	@Override
	public List<FragmentEvent> getSupportedActionTypes() {
		ArrayList<FragmentEvent> ret = new ArrayList<FragmentEvent>();
		ret.add(FragmentEvent.action_add);
		return ret;
	}
	
	@Override
    public void onFragmentEvent(BaseFragment<?, ?> source, FragmentEvent eventType) {
		if (FragmentEvent.action_add.equals(eventType)) {
			// A new complaint needs the network, so the form opens only when a connection is
			// present. Request code 1 pairs with the reload in onActivityResult.
			if(ObratixHttpStatus.checkNetworkConnected(getActivity())) {
				Intent intent = new Intent(parent, ComplainDetailsView.class);
				// This is the category the list was opened with, and it is null if none was given.
				intent.putExtra("complainType", model.getFilter().getCategoryCode()); 
				startActivityForResult(intent, 1);
			} else {
				((BaseFragmentActivity)getActivity()).showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {
					@Override
					public void callback() {
						Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
						parent.startActivityForResult(intent, 50);
					}
				});
			}
		}
	}
}
