/*
 * Shows the card templates as a filterable list. Each row shows the template name, its template
 * type as a subtitle and a logo fetched by the image downloader. Selecting a row opens
 * CardDetailView with the chosen CardTemplateVO as an extra. The rows come from the injected
 * CardTemplateListPresenter, and the filter is built from the launching intent.
 */
package hu.obratix.modules.card.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.localdb.ILocalDb;
import hu.miriria.vtk.jpa.enumeration.TemplateType;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

public class CardTemplateListFragment extends ListAndFilterFragment<CardTemplateVO, CardTemplateFilter> {

	@Inject
	protected ILocalDb localDb;

	@Inject
	protected CardTemplateListPresenter presenter;

	@Override
	protected IListAndFilterPresenter<CardTemplateVO, CardTemplateFilter> getListPresenter() {
		return presenter;
	}

	public CardTemplateListFragment() {
		super(R.id.main_list, R.layout.card_template_list_item);
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		// listhez
		setDisplayRowImage(true);
		// ha csak egy magadott kategoria elemei kellenek, akkor az Intentbol lehet jonni: EXTRA_FILTER_PARAM
		if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("ItemsListView_FILTER_PARAM")) {
			setDisplayRowImage(false);
		}
		setDisplaysItemCount(true);

		super.onCreateImpl(savedInstanceState);

		// afterOnCreate runs after the base onCreateImpl and binds the layout, the presenter and a
		// fresh model.
		afterOnCreate(R.layout.card_template_list_and_filter_fragment, presenter,
				new ListAndFilterModel<>());
	}

	@Override
	public void initComponentFromIntent(Intent intent) {

		CardTemplateFilter filter = new CardTemplateFilter();
		// Without the title extra the filter's title stays unset; each call replaces any previous
		// filter with a new one.
		if (intent != null && intent.hasExtra("ItemsListView_FILTER_TITLE")) {
			String tmp = (String) intent.getSerializableExtra("ItemsListView_FILTER_TITLE");
			filter.setTitle(tmp);
		}
		model.setFilter(filter);
	}

	@Override
	public void itemSelected() {
		final Intent intent = new Intent(getActivity(), CardDetailView.class);
		// This extra key matches the one CardDetailFragment and CardDescriptorFactory read.
		intent.putExtra(CardDetailView.FILTER_CardTemplateVO, model.getSelectedItem());
		startActivity(intent);
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout, final CardTemplateVO item) {
		// not implemented
	}

	@Override
	protected void setItemName(TextView itemName, final CardTemplateVO item) {
		itemName.setText(item.getName());
	}

	@Override
	protected void setExtraFields(View view, final CardTemplateVO item, final int position) {
		final TextView groupSubtitle = (TextView) view.findViewById(R.id.group_subtitle);

		TemplateType templateType = item.getTemplateType();
		// A row with no template type keeps whatever subtitle text the view already holds.
		if (templateType != null) {
			groupSubtitle.setText(templateType.toString());
		}
	}

	@Override
	protected void setItemImage(ImageView image, final CardTemplateVO item, final ImageDownloader imageDownloader) {
		imageDownloader.downloadDocument(item.getLogo(), image);
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

}
