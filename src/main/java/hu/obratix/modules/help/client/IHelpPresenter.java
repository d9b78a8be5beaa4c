/*
 * Presenter contract for the help screen, bound to HelpModel; adds nothing.
 */
package hu.obratix.modules.help.client;

import hu.obratix.android.view.IPresenter;

public interface IHelpPresenter extends IPresenter<HelpModel> {
}
