package hu.obratix.android.view.list;

import hu.obratix.android.view.IActivityView;
import hu.obratix.android.view.IPresenter;
import hu.obratix.core.intf.ListItem;

/**
 * The Interface IListAndFilterPresenter.
 * 
 * @param <I>
 *            the generic type
 */
public interface IListAndFilterPresenter<I extends ListItem, F extends Filter>
        extends
        IPresenter<ListAndFilterModel<I, F>> {
	/**
	 * Go to details view.
	 * 
	 * @param targetViewClass
	 *            the target view class
	 * @param partner
	 *            the partner
	 */
	public void goToDetailsView(Class<? extends IActivityView> targetViewClass,
	        I partner);

	/**
	 * Checks if is filtered by user.
	 * 
	 * @return true, if is filtered by user
	 */
	public boolean isFilteredByUser();

}
