/*
 * Shows the top-level list of complaint groups, built locally from ComplainGroupUtil.getValueList
 * and wrapped in a StaticData filter together with the screen title. Rows show only a name,
 * without images or background changes, and the screen offers no actions. Choosing a group starts
 * ComplainTypeListActivity and passes the group's tag under COMPLAIN_MAIN_TYPE.
 * ComplainTypeListFragment reads that extra to decide which types to show, so the two screens form
 * the first two steps of the path that leads to ComplainListFragment.
 */
package hu.obratix.modules.complain.client;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.android.view.list.StaticData;
import hu.obratix.base.R;
import hu.obratix.core.intf.ListItem;
import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A hibabejelentek fejlec listajat biztosito fragment.
 *
 */
public class ComplainMainTypeListFragment extends
		ListAndFilterFragment<ExtendedListItemVO<String, Object>, StaticData<ListItem>> {
	/**
	 * This intent extra key is shared with ComplainTypeListFragment, which reads the selected
	 * group's tag from it.
	 */
	public static final String COMPLAIN_MAIN_TYPE = "ComplainMainTypeListActivity_COMPLAIN_MAIN_TYPE_PARAM";
	/**
	 * The injected generic presenter has the result type Void, because the list comes from the
	 * static filter data rather than from a remote read.
	 */
	@Inject
	protected ListAndFilterPresenter<ExtendedListItemVO<String, Object>, StaticData<ListItem>, Void> presenter;
	@Inject
	protected ComplainGroupUtil groupUtil;

	@Override
	protected IListAndFilterPresenter<ExtendedListItemVO<String, Object>, StaticData<ListItem>> getListPresenter() {
		return presenter;
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		setDisplaysItemCount(true);
		setDisplayRowImage(false);
		super.onCreateImpl(savedInstanceState);
		afterOnCreate(R.layout.complain_main_list_and_filter_fragment,
				presenter,
				new ListAndFilterModel<ExtendedListItemVO<String, Object>, StaticData<ListItem>>());
	}

	@Override
	public void itemSelected() {
		Intent intent = new Intent(parent, ComplainTypeListActivity.class);
		ExtendedListItemVO<String, Object> selectedItem = model.getSelectedItem();
		// The tag is the String the next screen reads back with getSerializableExtra and casts to
		// String.
		intent.putExtra(COMPLAIN_MAIN_TYPE, selectedItem.getTag()); 
		
		startActivity(intent);
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		// The filter carries the static group list, fetched with a null activity argument, and the
		// title shown above the list.
		StaticData<ListItem> filter = null;
		if (intent != null
				&& intent.hasExtra(COMPLAIN_MAIN_TYPE)) {
			filter = new StaticData<ListItem>(groupUtil.getValueList(null),
					getText(R.string.title_complain_types).toString());
		}else
			filter = new StaticData<ListItem>(groupUtil.getValueList(null),
				getText(R.string.title_complain_types).toString());
		model.setFilter(filter);
	}

	@Override
	protected void setItemName(TextView itemName,
			ExtendedListItemVO<String, Object> item) {
		itemName.setText(item.getName());
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	/**
	 * An empty list means the screen offers no action buttons.
	 */
	@Override
	public List<FragmentEvent> getSupportedActionTypes() {
		return new ArrayList<FragmentEvent>();
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout, ExtendedListItemVO<String, Object> item) {}

}
