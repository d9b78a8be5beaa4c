package hu.obratix.android.view.list;

import hu.obratix.android.view.BaseModel;
import hu.obratix.core.intf.ListItem;
import hu.obratix.menu.vo.SorterOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The model object for a Sub List. It needs a Filter instance and also stores
 * the filtered list and the selected item ID.
 * 
 * @param <I>
 *            the generic type
 * @param <F>
 *            the generic type
 */
public class ItemsListModel<I extends ListItem, F extends Filter> extends
        BaseModel {

	private static final long serialVersionUID = 6569113326502413582L;

	/**
	 * The full list read through the filter; null until loaded. subList starts empty.
	 */
	private List<I> items;

	/** The selected item. */
	private I selectedItem;

	/** The filter. */
	private F filter;

	/**
	 * A null or empty value means no narrowing.
	 */
	private String quickSearchFilter;

	/** The sub list. */
	private List<I> subList = new ArrayList<I>();

	private SorterOptions sorterOptions;

	/*
	 * (non-Javadoc)
	 * 
	 * @see hu.obratix.android.view.BaseModel#isAsync()
	 */
	@Override
	public boolean isAsync() {
		// Async depends only on the filter type; a null filter counts as synchronous.
		return (filter instanceof AsyncFilter);
	}

	/**
	 * Gets the items.
	 * 
	 * @return the items
	 */
	public List<I> getItems() {
		return items;
	}

	/**
	 * Sets the items.
	 * 
	 * @param templateGroups
	 *            the new items
	 */
	public void setItems(List<I> templateGroups) {
		this.items = templateGroups;
	}

	/**
	 * Sets the selected item by index. This method is useful as we usually use
	 * the selected item
	 * 
	 * @param index
	 *            the index of the sub list, -1 is none selected
	 */
	public void setSelectedItemByIndex(int index) {
		// -1 clears the selection. Other values index the current sub list, not items, so the sub
		// list must match the positions shown. An out-of-range index throws.
		if (index == -1) {
			selectedItem = null;
		} else {
			selectedItem = getSubList().get(index);
		}
	}

	/**
	 * Gets the selected item.
	 * 
	 * @return the selected item
	 */
	public I getSelectedItem() {
		return selectedItem;
	}

	/**
	 * Gets the filter.
	 * 
	 * @return the filter
	 */
	public F getFilter() {
		return filter;
	}

	/**
	 * Sets the filter.
	 * 
	 * @param filter
	 *            the new filter
	 */
	public void setFilter(F filter) {
		this.filter = filter;
	}

	/**
	 * Gets the quick search filter String that should be applied to the list.
	 * 
	 * @return the quick search filter string
	 */
	public String getQuickSearchFilter() {
		return quickSearchFilter;
	}

	/**
	 * Sets the quick search filter.
	 * 
	 * @param quickSearchFilter
	 *            the new quick search filter
	 */
	public void setQuickSearchFilter(String quickSearchFilter) {
		this.quickSearchFilter = quickSearchFilter;
	}

	/**
	 * Gets the sub list.
	 * 
	 * @return the sub list
	 */
	public List<I> getSubList() {
		return subList;
	}

	/**
	 * Sets the sub list.
	 * 
	 * @param subList
	 *            the new sub list
	 */
	public void setSubList(List<I> subList) {
		this.subList = subList;
	}

	/**
	 * Gets the sorter options.
	 * 
	 * @return the sorter options
	 */
	public SorterOptions getSorterOptions() {
		return sorterOptions;
	}

	/**
	 * Sets the sorter options.
	 * 
	 * @param sorterOptions
	 *            the new sorter options
	 */
	public void setSorterOptions(SorterOptions sorterOptions) {
		this.sorterOptions = sorterOptions;
	}

}
