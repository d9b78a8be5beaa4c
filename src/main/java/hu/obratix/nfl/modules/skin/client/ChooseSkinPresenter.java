/*
 * Presenter with no behaviour of its own: both lifecycle hooks do nothing, and the fragment
 * handles skin selection itself.
 */
package hu.obratix.nfl.modules.skin.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.android.view.BasePresenter;

public class ChooseSkinPresenter extends BasePresenter<BaseModel, String> implements IChooseSkinPresenter {

    @Override
    public void viewPaused() {

    }

    @Override
    public void viewResumed() {

    }
}
