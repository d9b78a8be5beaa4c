/*
 * Abstract screen fragment that shows a filtered list of items held in a ListAndFilterModel, with
 * an optional quick-search field. initComponentFromIntent copies the screen code, display flags
 * and filter from the launching intent into fields and the model. onCreateView then binds the
 * views, sets the title from the filter, notifies the presenter and wires up the click listeners.
 * refreshView builds a new GenericElementAdapter from the model's sub-list; the adapter calls back
 * into getView for each row, and subclasses fill in names, backgrounds and selection behaviour.
 * Typing in the search field stores the text in the model and starts either a remote reload or a
 * local re-filter followed by a refresh.
 */
package hu.obratix.android.view.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.IResourceProvider;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.android.view.fragment.SubjectOfActions;
import hu.obratix.base.R;
import hu.obratix.core.intf.ListItem;
import hu.obratix.menu.enumeration.DisplayFlag;
import hu.obratix.modules.search.client.SearchScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to each adapter it creates as the ListContainer, so row rendering always comes
 * back to getView here.
 */
public abstract class ListAndFilterFragment<I extends ListItem, F extends Filter> extends BaseFragment<IListAndFilterPresenter< I, F>, ListAndFilterModel<I, F>> implements  ListContainer<I>, MainContentFragment, SubjectOfActions {

	public static final String TYPE="ListAndFilterFragment_type";
	public static final String ID="ListAndFilterFragment_id";
	public static final String LONG_PARAM="ListAndFilterFragment_longparam";

	/**
	 * View id of the AdapterView looked up in onCreateView; it must name an AdapterView in the
	 * inflated layout, or the cast there fails.
	 */
	protected final int listId;
	/**
	 * Default row layout; createAdapter hands it to the adapter, and getItemBg returns it unless a
	 * subclass picks another per item.
	 */
	protected int listItemId;
	/**
	 * Looked up in onCreateView; the cancel button and the filter panel are null-checked before
	 * use, but the search field is used directly on search screens.
	 */
	protected EditText optSearchText;
	protected Button optCancelSearch;
	private View optFilterPanel;

	/* ITEMSLISTVIEW INSTRUCTIONS */
	public static final String SCREEN_CODE = "ItemsListView_SCREEN_CODE";
	/**
	 * Intent extra holding the serialized filter that initComponentFromIntent casts to F and
	 * stores in the model.
	 */
	public static final String FILTER = "ItemsListView_FILTER_PARAM";
	public static final String FILTER_TITLE = "ItemsListView_FILTER_TITLE";
	public static final String FILTER_PARENT_ID = "ItemsListView_FILTER_PARENT_ID";
	public static final String FILTER_MENU_CATEGORY = "ItemsListView_FILTER_MENU_CATEGORY";
	public static final String FILTER_CITY = "ItemsListView_FILTER_CITY";
	public static final String FILTER_DRCARD_DISCOUNT_CATEGORY = "ItemsListView_FILTER_DRCARD_DISCOUNT_CATEGORY";
	public static final String FILTER_CATEGORY_ID_LIST = "ItemsListView_FILTER_CATEGORY_ID_LIST";
	public static final String SORTER_OPTIONS = "ItemsListView_SORTER_OPTIONS";
	/**
	 * Intent extra holding a List of DisplayFlag; only hide_poi_name is read here, and it switches
	 * off name display.
	 */
	public static final String DISPLAY_FLAGS = "ItemsListView_DISPLAY_FLAGS";

	public static final String SELECTED_RESULT = "ItemsListView_SELECTED_RESULT";

	/**
	 * Injected; supplies the arrow drawable that getView puts on every row.
	 */
	@Inject
	protected IResourceProvider resourceProvider;
	/**
	 * Replaced with a fresh instance each time createAdapter succeeds.
	 */
	private GenericElementAdapter<I> adapter;
	private String screenCode;
	private AdapterView<GenericElementAdapter<I>> listView;
	private Drawable itemArrowResource;
	private boolean displayRowImage = false;
	private boolean bDisplayName = true;
	private boolean bDisplayFavorite = true;

	/**
	 * Uses the shared main_list view and the general_list_item row layout.
	 */
	public ListAndFilterFragment() {
		this.listId = R.id.main_list;
		this.listItemId = R.layout.general_list_item;
	}

	public ListAndFilterFragment(int listId, int listItemId) {
		this.listId = listId;
		this.listItemId = listItemId;
	}

	public boolean isDisplayName() {
		return bDisplayName;
	}

	public boolean isDisplayFavorite() {
		return bDisplayFavorite;
	}

	protected void setDisplayName(boolean bDisplayName) {
		this.bDisplayName = bDisplayName;
	}

	protected void setDisplayFavorite(boolean bDisplayFavorite) {
		this.bDisplayFavorite = bDisplayFavorite;
	}

	@Override
	public void initComponentFromIntent(Intent i) {
		if(i!=null) {
			if (i.hasExtra(SCREEN_CODE)) {
				String tmp = (String) i.getSerializableExtra(SCREEN_CODE);
				screenCode=tmp;
			}

			if (i.hasExtra(DISPLAY_FLAGS)) {
				List<DisplayFlag> flags =
						(List<DisplayFlag>) i.getSerializableExtra(DISPLAY_FLAGS);
				if (flags != null) {
					// A flag list without hide_poi_name sets name display back to true, while a
					// null list leaves the current value unchanged.
					bDisplayName = ((!flags.contains(DisplayFlag.hide_poi_name)));
				}

			}
		}
		F intentFilter = i == null ? null : (F) i.getSerializableExtra(FILTER);

		model.setFilter(intentFilter);
	}

	@Override
	public void initComponentFromArgs(Bundle bundle) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		optSearchText = (EditText) view.findViewById(R.id.searchTemplateElement);
		optFilterPanel = view.findViewById(R.id.filter_panel);
		optListInfo = (TextView) view.findViewById(R.id.list_info);
		optCancelSearch = (Button) view.findViewById(R.id.cancel_search);
		if (optCancelSearch != null) optCancelSearch.setOnClickListener(cancelListener);
		itemArrowResource = resourceProvider.getMenuArrowButton(getActivity());
		// Every new view starts with an empty search string, which filterChain treats like null
		// and so lets every item through.
		model.setQuickSearchFilter("");
		F f = (F) model.getFilter();
		// With no filter the title is lbl_all; a filter whose title is null leaves the parent's
		// title as it was.
		String title = f == null ? getResources().getString(R.string.lbl_all) : f.getTitle();
		if (title != null) {
			parent.setTitle(title);
		}
		listView = (AdapterView<GenericElementAdapter<I>>) view.findViewById(listId);

		// Tells the presenter about the filter stored by initComponentFromIntent; the item
		// listeners are attached only after this call.
		getPresenter().onRemoteFilterChange();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The position indexes the adapter's list, which refreshView built from the
				// model's sub-list, so it maps directly onto the model's selected index.
				model.setSelectedItemByIndex(i);
				itemSelected();
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
				model.setSelectedItemByIndex(i);
				itemLongClick(view);
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});

		// the quick search field is only active on search screens
		if(parent instanceof SearchScreen) {
			optSearchText.setText(model.getQuickSearchFilter());
			// The watcher is added only after setText, so putting in the starting text does not
			// trigger a filter pass.
			optSearchText.addTextChangedListener(filterTextWatcher);
			optSearchText.requestFocus();
		} else if (optFilterPanel!=null) {
			optFilterPanel.setVisibility(View.GONE);
		}
		return view;
	}

	public View getFilterPanel() {
		return optFilterPanel;
	}

	/**
	 * Empty hook; subclasses override it, and the model's selection is already set when it runs.
	 */
	public void itemLongClick(View view) {

	}
	
	public boolean isDisplayRowImage() {
		return displayRowImage;
	}

	public void setDisplayRowImage(boolean displayRowImage) {
		this.displayRowImage = displayRowImage;
	}

	@Override
	public View getView(int position, I item, View convertView, ViewGroup parent, ImageDownloader imageDownloader) {
		View row = convertView;
		ViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			row = inflater.inflate(getItemBg(item), parent, false);

            viewHolder = new ViewHolder();
			viewHolder.itemName = (TextView) row.findViewById(R.id.group_name);
			row.setTag(viewHolder);
			if(getTypeFace()!=null) {
				viewHolder.itemName.setTypeface(getTypeFace());
			}
			viewHolder.itemArrow = (ImageView) row.findViewById(R.id.rigth_arrow_btn);
			viewHolder.itemIcon = (ImageView) row.findViewById(R.id.item_image);
			viewHolder.itemLayout = (LinearLayout) row.findViewById(R.id.menu_list_item_layout);
		} else {
			viewHolder = (ViewHolder) row.getTag();
		}
		setItemName(viewHolder.itemName, item);
		setExtraFields(row, item, position);
		setItemBackground(viewHolder.itemLayout, item);
		if (viewHolder.itemIcon != null) {
			if (!isDisplayRowImage()) {
				viewHolder.itemIcon.setVisibility(View.GONE);
			} else {
				viewHolder.itemIcon.setVisibility(View.VISIBLE);
				// Stores the item on the icon so the shared imageClickListener knows which item
				// was tapped. The grey placeholder is set before setItemImage, so a recycled row
				// does not keep showing the previous item's picture.
				viewHolder.itemIcon.setTag(R.id.downloader_list_item_id, item);
				viewHolder.itemIcon.setOnClickListener(imageClickListener);
				viewHolder.itemIcon.setImageDrawable(getResources().getDrawable(R.drawable.poi_grey));
				setItemImage(viewHolder.itemIcon, item, imageDownloader);
			}
		}
		// The arrow is set only when both the row's arrow view and the provider's drawable exist.
		if (viewHolder.itemArrow != null && itemArrowResource != null) {
			viewHolder.itemArrow.setImageDrawable(itemArrowResource);
		}
		return row;
	}

	protected final View.OnClickListener imageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reads back the item that getView stored. setSelectedItem leaves the old selection in
			// place if the item is no longer in the sub-list.
			I item = (I) v.getTag(R.id.downloader_list_item_id);
			model.setSelectedItem(item);
			onItemImageClick();
		}
	};

	/**
	 * Itt lehet testre szabni, hogy mi tortenjen, 
	 * ha a user rakattint a hozza tartozo ikonra 
	 */
	protected void onItemImageClick() {
		// By default a tap on the icon behaves like a tap on the row.
		itemSelected();
	};
	
	/**
	 * Itt lehet testre szabni, hogy az adott itemhez, milyen kepet toltsunk be
	 * @param imageView
	 * @param item
	 */
	protected void setItemImage(ImageView imageView, I item, ImageDownloader imageDownloader) {
	}
	
	@Override
	public ImageDownloader getImageDownloader() {
		// No downloader by default; subclasses can override this to provide one.
		return null;
	}

	/**
	 * If the adapter constructor throws, null is returned and refreshView sets it on the list
	 * view, while the adapter field keeps the previous instance.
	 */
	public GenericElementAdapter<I> createAdapter(List<I> list2) {
		GenericElementAdapter<I> ret = null;
		try {
			adapter = new GenericElementAdapter<I>(getActivity(), this, listItemId, list2);
			ret = adapter;
		} catch (Exception e) {

		}
		return ret;
	}

	public GenericElementAdapter<I> getAdapter() {
		return adapter;
	}

	/**
	 * Overridable string resources that refreshView shows in the list-info text for each
	 * empty-list case.
	 */
	protected Integer resourceDisplayedWhenEmptyList() {
		return R.string.list_empty;
	}

	protected Integer resourceDisplayedWhenEmptyFilteredList() {
		return R.string.list_filtered_empty;
	}

	protected Integer resourceDisplayedInsufficientFilter() {
		return R.string.list_no_filter;
	}

	@Override
	public void refreshView() {
		List<I> list2 = model.getSubList();
		if (optListInfo != null && !model.isDirty()) {
			String errCode = model.getErrCode();
			Integer txt = null;
			if (list2 == null || list2.size() == 0) {
				if (errCode != null && errCode.equals("insufficient_filter")) txt = resourceDisplayedInsufficientFilter();
				else if (getListPresenter().isFilteredByUser()) txt = resourceDisplayedWhenEmptyFilteredList();
				else txt = resourceDisplayedWhenEmptyList();
			}
			if (txt != null) {
				optListInfo.setText(txt);
				optListInfo.setVisibility(View.VISIBLE);
			} else {
				optListInfo.setText("");
				optListInfo.setVisibility(View.GONE);
			}
		}
		listView.setAdapter(createAdapter(list2));
	}

	public AdapterView<GenericElementAdapter<I>> getListView() {
		return listView;
	}

	/**
	 * Hooks that subclasses must supply: the row label, the reaction to a selection, and the row
	 * background.
	 */
	protected abstract void setItemName(TextView view, I item);

	public abstract void itemSelected();

	public String getItemDistance(){
		return null;
	}

	/**
	 * Chooses the path each keystroke takes: true reloads through the presenter, false filters the
	 * loaded items locally and refreshes at once.
	 */
	protected abstract boolean needRemoteReadOnQuickSearch();

	protected abstract void setItemBackground(LinearLayout itemLayout, I item);
	protected void setExtraFields(View row,I item, int position){
	};

	/**
	 * Decides which layout is inflated for a new row; the item can be used to choose between
	 * layouts.
	 */
	protected int getItemBg(I item){
		return listItemId;
	}
	
	public Typeface getTypeFace() {
		return null;
	}
	
	/**
	 * The cancel button does not clear the search text; it only toggles the filter panel.
	 */
	protected View.OnClickListener cancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFilterVisivility();
		}
	};

	/**
	 * Returns false when the layout has no filter panel. Hiding the panel removes the watcher and
	 * closes the soft keyboard, but the search string stays in the model, so the list stays
	 * filtered. Showing it puts the stored text back before re-adding the watcher, so the restore
	 * does not re-run filtering.
	 */
	public boolean toggleFilterVisivility() {
		if (optFilterPanel != null) {
			InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (optFilterPanel.getVisibility() == View.VISIBLE) {
				optFilterPanel.setVisibility(View.GONE);
				optSearchText.removeTextChangedListener(filterTextWatcher);
				mgr.hideSoftInputFromWindow(optSearchText.getWindowToken(), 0);
			} else {
				optFilterPanel.setVisibility(View.VISIBLE);
				optSearchText.setText(getModel().getQuickSearchFilter());
				optSearchText.addTextChangedListener(filterTextWatcher);
				optSearchText.requestFocus();
			}// end of else
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Caches a row's child views; a field is null when the row layout lacks that view, and getView
	 * null-checks the icon and the arrow.
	 */
	public class ViewHolder {
        TextView itemName;
        LinearLayout itemLayout;
        ImageView itemArrow;
        ImageView itemIcon;
    };

    /**
     * Only onTextChanged acts; it reads the field's whole current text, not just the changed
     * range.
     */
    protected TextWatcher filterTextWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String filter = optSearchText.getText().toString();
			getModel().setQuickSearchFilter(filter);
			
			
			
			if (needRemoteReadOnQuickSearch()) {
			    // The remote path leaves refreshing to the presenter, while the local path
			    // re-filters the model and then refreshes the list directly.
			    getListPresenter().onRemoteFilterChange();
			} else {
			    getListPresenter().onLocalFilterChange();
	   			refreshView();
			}
		}// end of onTextChanged ...
	};
	
    /**
     * Off by default, so refreshTitleCountDisplay clears the count title until a subclass turns it
     * on.
     */
    private boolean displaysItemCount = false;

	public void setDisplaysItemCount(boolean displaysItemCount) {
		this.displaysItemCount = displaysItemCount;
	}

	@Override
	public void onDataChanged() {
		// Data changes are passed on to the parent unchanged.
		parent.onDataChanged();
	}
	
    /**
     * Shows "(...)" while an async load or a local filter is running, otherwise the sub-list size;
     * for example, 12 items give "(12)". With counting off the title is set to an empty string.
     */
    private void refreshTitleCountDisplay() {
		if (displaysItemCount) {
			if (getPresenter().isAsyncInProgress() || getPresenter().isLocalFilterInProgress()) {
				parent.setCountTitle("(...)");
			}
			else {
		   	    List<I> subList = model.getSubList();
				parent.setCountTitle("("+subList.size()+")");
			}
		} else {
			parent.setCountTitle("");
		}
    }

	@Override
	public void notifyProgressStatusChanged() {
		refreshTitleCountDisplay();
	}

	@Override
	public List<FragmentEvent> getSupportedActionTypes() {
		List<FragmentEvent> ret = new ArrayList<FragmentEvent>();
		ret.add(FragmentEvent.action_search);
		return ret;
	}

	@Override
	public void onFragmentEvent(BaseFragment< ?,  ?> source, FragmentEvent eventCode) {

	}

	/**
	 * Presenter used for isFilteredByUser and for filter changes from the search field, alongside
	 * getPresenter, which refreshTitleCountDisplay uses.
	 */
	protected abstract IListAndFilterPresenter<I, F> getListPresenter();

	/**
	 * Message view found in onCreateView; refreshView skips it when the layout lacks it.
	 */
	protected TextView optListInfo;
	
	
}
