/*
 * Presenter for the search screen; it does nothing on pause or resume.
 */
package hu.obratix.modules.search.client;

import hu.obratix.android.view.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchModel, Void> implements ISearchPresenter
{

	@Override
	public void viewResumed()
	{

	}

	@Override
	public void viewPaused()
	{

	}

}
