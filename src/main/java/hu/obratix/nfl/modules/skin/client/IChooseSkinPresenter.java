/*
 * Presenter type that the skin fragment injects, bound to the plain base model.
 */
package hu.obratix.nfl.modules.skin.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.android.view.IPresenter;

public interface IChooseSkinPresenter extends IPresenter<BaseModel> {
}
