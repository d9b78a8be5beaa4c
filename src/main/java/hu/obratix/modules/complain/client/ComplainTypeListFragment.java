/*
 * Shows the complaint types that belong to one group, taken from ComplainUtil.getTypes and wrapped
 * in a StaticData filter together with the screen title. The group tag arrives under
 * ComplainMainTypeListFragment.COMPLAIN_MAIN_TYPE. When it is missing, null is passed as the
 * group. Choosing a type starts ComplainsListView and passes the type's tag under
 * "ItemsListView_FILTER_MENU_CATEGORY". That is the key ComplainListFragment reads to set the
 * category filter, so this screen links the group list to the complaint list.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A hibabejelentes tipusainak listajat biztosito fragment.
 *
 */
public class ComplainTypeListFragment extends
		ListAndFilterFragment<ExtendedListItemVO<String, Object>, StaticData<ListItem>> {
	public static final String COMPLAIN_TYPE = "type";
	@Inject
	protected ListAndFilterPresenter<ExtendedListItemVO<String, Object>, StaticData<ListItem>, ExtendedListItemVO<List<Long>, Object>> presenter;
	@Inject
	protected ComplainUtil complainUtil;

	@Override
	protected IListAndFilterPresenter<ExtendedListItemVO<String, Object>, StaticData<ListItem>> getListPresenter() {
		return presenter;
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		setDisplaysItemCount(true);
		setDisplayRowImage(false);
		super.onCreateImpl(savedInstanceState);
		afterOnCreate(R.layout.complain_list_and_filter_fragment,
				presenter,
				new ListAndFilterModel<ExtendedListItemVO<String, Object>, StaticData<ListItem>>());
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		StaticData<ListItem> filter = null;
		if (intent != null
				&& intent.hasExtra(ComplainMainTypeListFragment.COMPLAIN_MAIN_TYPE)) {
			// The extra must be a String, which matches what ComplainMainTypeListFragment puts
			// there.
			String tmp = (String) intent.getSerializableExtra(ComplainMainTypeListFragment.COMPLAIN_MAIN_TYPE);

			// getTypes returns ComplainUtil's single shared list, so this filter holds the same
			// instance that other callers get.
			filter = new StaticData<ListItem>(complainUtil.getTypes(tmp),
					getText(R.string.title_complain_types).toString());
		} else
			filter = new StaticData<ListItem>(complainUtil.getTypes(null),
					getText(R.string.title_complain_types).toString());
		model.setFilter(filter);
	}

	@Override
	public void itemSelected() {
		Intent intent = new Intent(parent, ComplainsListView.class);
		// The cast selects the Serializable overload of putExtra. ComplainListFragment casts the
		// value back to String, so the tag must be a String.
		intent.putExtra("ItemsListView_FILTER_MENU_CATEGORY", (Serializable)model.getSelectedItem().getTag());
		
		startActivity(intent);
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

	@Override
	public List<FragmentEvent> getSupportedActionTypes() {
		return new ArrayList<FragmentEvent>();
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout, ExtendedListItemVO<String, Object> item) {}

}
