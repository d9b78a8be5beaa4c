/*
 * View contract for the search screen, bound to SearchModel.
 */
package hu.obratix.modules.search.client;

import hu.obratix.android.view.IBaseActivity;
import hu.obratix.android.view.IBaseView;

public interface ISearchView extends IBaseView, IBaseActivity<SearchModel>
{

}
