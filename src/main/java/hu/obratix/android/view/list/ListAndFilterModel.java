/*
 * Holds the state of a list screen: the full item list, the filtered sub-list, the selected index
 * into that sub-list, the filter, the quick-search text, an error code and the sort options. The
 * presenter fills the items and the sub-list, and the fragment reads the sub-list and moves the
 * selection. setSubList keeps the selection on the same item, found by equality, when the sub-list
 * is replaced.
 */
package hu.obratix.android.view.list;

import hu.obratix.android.view.BaseModel;
import hu.obratix.core.intf.ListItem;
import hu.obratix.menu.vo.SorterOptions;

import java.util.ArrayList;
import java.util.List;

public class ListAndFilterModel<I extends ListItem, F extends Filter> extends BaseModel {
	
	private static final long serialVersionUID = 6569113326502413582L;
	private String quickSearchFilter;

	private int selectedIndex;
	private List<I> subList;

	private List<I> items;
	private String errCode;

	private F filter;
	private boolean favoriteFilter;

	private SorterOptions sorterOptions;

	public ListAndFilterModel() {
		super();
        // -1 means nothing is selected; the sub-list starts empty rather than null, so getSubList
        // works before the first load.
        this.selectedIndex = -1;
        this.subList = new ArrayList<>();
	}

	@Override
	public boolean isAsync() {
		// True only for an AsyncFilter; a null filter fails instanceof and gives false.
		return filter instanceof AsyncFilter;
	}

	public F getFilter() {
		return filter;
	}

	public void setFilter(F filter) {

		this.filter = filter;
	}

	public String getQuickSearchFilter() {
		return quickSearchFilter;
	}

	public void setQuickSearchFilter(String quickSearchFilter) {
		this.quickSearchFilter = quickSearchFilter;
	}

	public List<I> getItems() {
		return items;
	}

	public void setItems(List<I> templateGroups) {
		this.items = templateGroups;
	}

	/**
	 * No bounds check; getSelectedItem expects the index to be -1 or a valid sub-list position.
	 */
	public void setSelectedItemByIndex(int index) {
        this.selectedIndex = index;
    }

	public void incrementPosition(){
		// Stops at the last element; on an empty list the limit is -1, so nothing changes.
		if (this.selectedIndex < this.getSubList().size()-1) {
			this.selectedIndex ++;
		}
	}

	public void decrementPosition(){
		// Stops at 0, and an index of -1 stays -1.
		if (this.selectedIndex > 0) {
			this.selectedIndex--;
		}
	}

	public int getSelectedIndex(){
	    return this.selectedIndex;
    }

	public I getSelectedItem(){
		return this.selectedIndex != -1 ? getSubList().get(this.selectedIndex) : null;
	}

	/**
	 * List calculated from items by the filters. The group and the element adapters should be build from this list.
	 * @return
	 */
	public List<I> getSubList() {
		return subList;
	}

	/**
	 * List calculated from items by the filters. The group and the element adapters should be build from this list.
	 */
	public void setSubList(List<I> subList) {
	    // Carries the selection over by equality. For example, if the selected index 2 holds X and
	    // the new list has X at 0, the index becomes 0. If X is missing, indexOf gives -1, and no
	    // old selection also gives -1.
	    I oldSelection = null;
	    if (this.subList != null && this.selectedIndex != -1 && this.subList.size() > this.selectedIndex) {
	        oldSelection = this.subList.get(this.selectedIndex);
        }
		this.subList = subList;
		if (oldSelection != null) {
		    this.selectedIndex = this.subList.indexOf(oldSelection);
        }
		else {
		    this.selectedIndex= -1;
        }
	}

	public SorterOptions getSorterOptions() {
		return sorterOptions;
	}

	public void setSorterOptions(SorterOptions sorterOptions) {
		this.sorterOptions = sorterOptions;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public boolean isFavoriteFilter() {
		return favoriteFilter;
	}

	public void setFavoriteFilter(boolean favoriteFilter) {
		this.favoriteFilter = favoriteFilter;
	}

	public void setSelectedItem(I item) {
		// Matches by equals; an item not in the sub-list leaves the current selection unchanged.
		int pos = subList.indexOf(item);
		if (pos != -1) {
			this.selectedIndex = pos;
		}
	}
}
