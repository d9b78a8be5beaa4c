/*
 * Abstract presenter base that fixes the model to EditProfileModel and redeclares each callback as
 * abstract, so every concrete subclass must implement them all.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.BasePresenter;

public abstract class EditProfilePresenter extends BasePresenter<EditProfileModel, Void> implements
        IEditProfilePresenter {

    @Override
    public abstract void viewResumed();

    @Override
    public abstract void viewPaused();

    @Override
    public abstract void cancel();

    @Override
    public abstract void editProfile();

    @Override
    public abstract void editFinished();

    @Override
    public abstract void editSuccess();

}
