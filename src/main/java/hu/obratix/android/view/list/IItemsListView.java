package hu.obratix.android.view.list;

import hu.obratix.android.view.IBaseView;

/**
 * The Interface IItemsListView.
 */
public interface IItemsListView extends
        IBaseView {
}
