/*
 * Presenter for the splash screen; both the pause and resume callbacks do nothing.
 */
package hu.obratix.modules.splash.client;

import hu.obratix.android.view.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashModel, Void> implements ISplashPresenter
{

	@Override
	public void viewPaused()
	{
	}

	@Override
	public void viewResumed()
	{}

}
