/*
 * Shows the feedbacks sent from this device as a list, built on the generic list-and-filter
 * fragment. The injected presenter fetches the items. The fragment wires the presenter to a fresh
 * model, sets a fixed-title filter from the intent, and fills each row. Each row gets the item
 * name, a formatted creation date and a fixed mail icon.
 */
package hu.obratix.modules.userfeedback.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.userfeedback.vo.UserFeedbackVO;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackListFragment extends
		ListAndFilterFragment<UserFeedbackVO, UserFeedbackFilter> {

	public UserFeedbackListFragment() {
		super(R.id.main_list, R.layout.userfeedback_list_item);
	}

	@Inject
	protected UserFeedbackListPresenter presenter;
	
	@Inject
	protected ILocalDb localDb;

	@Override
	protected IListAndFilterPresenter<UserFeedbackVO, UserFeedbackFilter> getListPresenter() {
		return presenter;
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		
		// Both display flags are set before the base creation step runs.
		setDisplaysItemCount(true);
		setDisplayRowImage(true);

		super.onCreateImpl(savedInstanceState);

		// Each creation starts from an empty model, so items are only present after the
		// presenter's read stores them.
		afterOnCreate(R.layout.userfeedback_list_and_filter_fragment, presenter,
				new ListAndFilterModel<UserFeedbackVO, UserFeedbackFilter>());

	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		UserFeedbackFilter filter = new UserFeedbackFilter();

		// Replaces any filter already on the model with a new one that carries only a title.
		filter.setTitle("Visszajelzéseim");
		((ListAndFilterModel) model).setFilter(filter);
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout,
			UserFeedbackVO item) {
		//NOOP
	}


	@Override
	protected void setItemName(TextView itemName, UserFeedbackVO item) {
		itemName.setText(item.getName());
	}

	@Override
	protected void setExtraFields(View view, UserFeedbackVO item, int position) {
		TextView message_title = (TextView) view
				.findViewById(R.id.message_title);

		// The creation date is turned into display text through the shared date-time formatter.
		String tmp = DateTimeUtil.formatDateTime(item.getCreateDate());

		message_title.setText(tmp);
	}

	@Override
	protected void setItemImage(ImageView image, UserFeedbackVO item,
			ImageDownloader imageDownloader) {
		// A null item leaves the image view unchanged rather than setting the icon.
		if (item != null) {
			image.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_mail_big));
		}
	}

	@Override
	public void itemSelected() {
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		// Quick search does not ask for a remote read.
		return false;
	}

	@Override
	public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
		// Returns an empty list, so the fragment offers no actions of its own.
		List<BaseFragment.FragmentEvent> retList = new ArrayList<BaseFragment.FragmentEvent>();
		return retList;
	}

}
