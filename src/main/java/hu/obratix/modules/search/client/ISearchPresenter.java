/*
 * Presenter contract for the search screen, bound to SearchModel.
 */
package hu.obratix.modules.search.client;

import hu.obratix.android.view.IPresenter;

public interface ISearchPresenter extends IPresenter<SearchModel>
{

}
