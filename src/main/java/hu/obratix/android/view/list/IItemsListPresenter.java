package hu.obratix.android.view.list;

import hu.obratix.android.view.IActivityView;
import hu.obratix.android.view.IPresenter;
import hu.obratix.core.intf.ListItem;

/**
 * The Interface IItemsListPresenter.
 * 
 * @param <I>
 *            the generic type
 */
public interface IItemsListPresenter<I extends ListItem, F extends Filter>
        extends
        IPresenter<ItemsListModel<I, F>> {
	/**
	 * Go to details view.
	 * 
	 * @param targetViewClass
	 *            the target view class
	 */
	public void goToDetailsView(
	        Class<? extends IActivityView> targetViewClass, I partner);

}
