/*
 * Lists the user's own complaints through the generic list-and-filter base, with the injected
 * presenter loading items into a ListAndFilterModel. Each row shows the item name and its
 * formatted creation date. The add action opens UserNewsDetailsView for a new complaint with the
 * filter's category, and a returned result code 1 triggers a remote reload. An email row opens a
 * mail chooser.
 */
package hu.obratix.modules.user_news.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.complain.vo.ComplainListItemVO;
import hu.obratix.localdb.ILocalDb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class UserNewsListFragment extends
		ListAndFilterFragment<ComplainListItemVO, UserNewsFilter> {

	public static final int COMPLAINS_ACTIVITY_REQUEST_CODE = 22;

	@Inject
	protected ILocalDb localDb;
	
	@Inject
	protected UserNewsListPresenter presenter;
	
	private LinearLayout layoutEmail;
	/**
	 * Pattern yy.MM.dd HH:mm, used for the row subtitle.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yy.MM.dd HH:mm");

	public UserNewsListFragment() {
		super(R.id.main_list, R.layout.general_list_item);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		// Row count and row images are switched off before the base setup runs.
		setDisplaysItemCount(false);
		setDisplayRowImage(false);
		
		super.onCreateImpl(savedInstanceState);

		afterOnCreate(R.layout.user_new_list_and_filter_fragment, presenter,
				new ListAndFilterModel<ComplainListItemVO, UserNewsFilter>());
	}

	/**
	 * rendszer üzenet
	 */
	@Override
	protected Integer resourceDisplayedWhenEmptyList() {
		return R.string.user_news_list_empty;
	}

	@Override
	protected IListAndFilterPresenter<ComplainListItemVO, UserNewsFilter> getListPresenter() {
		return presenter;
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		// A new filter is built each time and only its title is set; the intent's contents are not
		// read.
		UserNewsFilter filter = new UserNewsFilter();
		filter.setTitle(getText(R.string.title_my_news).toString());		
		model.setFilter(filter);
	}

	@Override
	public void itemSelected() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code 1 reloads from the server, whatever the request code was.
		if (resultCode == 1) {
			presenter.onRemoteFilterChange();
		}
	}

	@Override
	protected void setItemName(TextView itemName,
			ComplainListItemVO complainVO) {
		itemName.setText(complainVO.getName());
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout,
			ComplainListItemVO item) {

	}

	@Override
	protected void setExtraFields(View row, ComplainListItemVO complainVO,
			int position) {
		TextView time = (TextView) row.findViewById(R.id.group_subtitle);
		String dateText = sdf.format(complainVO.getCreateDate());
		// Texts over 100 characters are cut to 97 characters plus "...", so the shown text is at
		// most 100 characters.
		if (dateText.length() > 100) {
			dateText = new StringBuilder(dateText.substring(0, 97)).append(
					"...").toString();
		}
		time.setText(dateText);
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	@Override
	public List<FragmentEvent> getSupportedActionTypes() {
		// The fragment declares no supported action types.
		ArrayList<FragmentEvent> ret = new ArrayList<FragmentEvent>();
		return ret;
	}

	@Override
	public void onFragmentEvent(BaseFragment<?, ?> source,
			FragmentEvent eventType) {
		// Only the add event is handled. Online, it starts the detail screen with request code 1,
		// matching onActivityResult; offline, it offers the wifi settings through the parent
		// activity with code 50.
		if (FragmentEvent.action_add.equals(eventType)) {
			if (ObratixHttpStatus.checkNetworkConnected(getActivity())) {
				Intent intent = new Intent(this.parent,
						UserNewsDetailsView.class);

				intent.putExtra(
						UserNewsDetailsView.COMPLAIN_TYPE,
						model.getFilter().getCategoryCode());
				
					startActivityForResult(intent, 1);
			} else {
				((BaseFragmentActivity) getActivity()).showDecision(
						R.string.msg_offline_mode_go_to_wifi, new ICallback() {
							public void callback() {
								Intent intent = new Intent(
										Settings.ACTION_WIFI_SETTINGS);
								parent.startActivityForResult(intent, 50);
							}
						});
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Kept so that refreshView can attach the email click handler after each refresh.
		layoutEmail = (LinearLayout)  view.findViewById(R.id.layoutEmail);
        return view;
	}

	@Override
	public void refreshView() {
		super.refreshView();
		this.layoutEmail.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Opens a chooser for a mailto intent to the fixed report address.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "reports@municipal.example", null));
				getActivity().startActivity(Intent.createChooser(emailIntent, "Send email..."));
			}
		});
	}
}
