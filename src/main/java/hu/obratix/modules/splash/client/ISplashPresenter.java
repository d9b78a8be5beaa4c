/*
 * Presenter contract for the splash screen, bound to SplashModel.
 */
package hu.obratix.modules.splash.client;

import hu.obratix.android.view.IPresenter;

public interface ISplashPresenter extends IPresenter<SplashModel>
{

}
