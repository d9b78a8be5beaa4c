/*
 * Fills an ItemsListModel with items, then narrows them for display. Synchronous reads query the
 * local database through a DbFilter or take a StaticData filter's data. Asynchronous reads pass
 * the model's ServiceFilter to filterOperations, which initAfterAssign creates, and store the
 * items returned. localFilterOnModel then keeps the items that match the quick search text, hands
 * them to the sortElements hook and stores the result as the model's sub list.
 */
package hu.obratix.android.view.list;

import android.content.Context;

import hu.obratix.android.service.FilterOperations;
import hu.obratix.android.service.IFilterOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IActivityView;
import hu.obratix.core.intf.ListItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for item lists, reading the items through the model's filter and
 * applying the quick search filter locally.
 * 
 * @param <I>
 *            the generic type
 */
public class ItemsListPresenter<I extends ListItem, F extends Filter> extends
        BasePresenter<ItemsListModel<I, F>, List<I>> implements
        IItemsListPresenter<I, F> {

	private IFilterOperations filterOperations;

	/*
	 * (non-Javadoc)
	 * 
	 * @see hu.obratix.android.view.BasePresenter#initAfterAssign()
	 */
	@Override
	public void initAfterAssign() {
		// The assigned view must be a Context, or this cast throws ClassCastException.
		this.filterOperations = new FilterOperations((Context) view);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see hu.obratix.android.view.BasePresenter#readSyncDataIntoModel()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void readSyncDataIntoModel() throws SQLException {
		F f = model.getFilter();
		// Any filter that is not a DbFilter is cast to StaticData, so other filter types throw
		// ClassCastException.
		if (f instanceof DbFilter) {
			DbFilter<I, ?> fil = (DbFilter<I, ?>) f;
			List<I> queryList = fil.filter(localDb);
			model.setItems(queryList);
		} else {
			StaticData<I> fil = (StaticData<I>) f;
			model.setItems(fil.getData());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * hu.obratix.android.view.BasePresenter#readAsyncDataStart(
	 * hu.obratix.android.util.DefaultCallback)
	 */
	@Override
	public void readAsyncDataStart(DefaultCallback<List<I>> callback) {
		// The model's filter must be a ServiceFilter for this cast to succeed.
		filterOperations.filter(
				(ServiceFilter) ((ItemsListModel<I, F>) model).getFilter(),
				callback);
	}

	@Override
	public void readAsyncDataFinish(String result, List<I> resp) {
		// The result string is not read; the response list replaces the model's items.
		model.setItems(resp);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see hu.obratix.android.view.BasePresenter#localFilterOnModel()
	 */
	@Override
	public void localFilterOnModel() {
		List<I> items = model.getItems();
		// When no items have been loaded, the previous sub list stays in the model.
		if (items != null) {
			List<I> subList = filterChain(items);

			sortElements(subList);

			model.setSubList(subList);
		}
	}

	/**
	 * Keeps the items in their original order. A null or empty search keeps every item. Otherwise
	 * matching ignores case: with "an", the name "Banana" is kept because "banana" contains "an",
	 * while the name "A" is shorter than the search and is dropped.
	 */
	protected List<I> filterChain(List<I> items) {
		List<I> subList = new ArrayList<I>();
		String qf = model.getQuickSearchFilter();
		for (int index = 0; index < items.size(); index++) {
			I i = items.get(index);
			if (qf == null || qf.equals("")) {
				subList.add(i);
			} else {
				String name = i.getName();
				if (qf.length() <= name.length()) {
					if (name.toLowerCase().indexOf(qf.toLowerCase()) > -1) {
						subList.add(i);
					}
				}
			}
		}
		return subList;
	}

	/**
	 * Sort elements.
	 * 
	 * @param subList
	 *            the sub list
	 */
	protected void sortElements(List<I> subList) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see hu.obratix.android.view.BasePresenter#viewResumed()
	 */
	@Override
	public void viewResumed() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see hu.obratix.android.view.BasePresenter#viewPaused()
	 */
	@Override
	public void viewPaused() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * hu.obratix.android.view.list.IItemsListPresenter#goToDetailsView(java.lang
	 * .Class, hu.obratix.core.intf.ListItem)
	 */
	@Override
	public void goToDetailsView(Class<? extends IActivityView> viewClass,
			I item) {
		// Hands the chosen item to the view manager to open the given details view.
		viewManager.forwardToView(viewClass, item);
	}
}
