/*
 * Carries out the two server calls behind the change-password screen. initAfterAssign must run
 * first, because it creates both operations objects. change() sends only the new password, since
 * the old one was checked locally. On success it updates the HTTP client's credentials, shows a
 * closeable message and finishes the screen. resetPassword() does anything only while genpass is
 * set: it switches the client to guest credentials and sends the token. Each outcome then
 * reapplies credentials, and a success first replaces the stored user with the response email and
 * the token as password.
 */
package hu.obratix.modules.userprofile.client;

import android.os.Bundle;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.modules.user.rest.UserPublicServiceOperations;
import hu.obratix.modules.user.rest.UserServiceOperations;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.user.vo.ResetPasswordResponseVO;
import hu.obratix.user.vo.UserRegResponseVO;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordModel, Void> implements
        IChangePasswordPresenter {

    /**
     * Both operations fields stay null until initAfterAssign.
     */
    private UserServiceOperations userServiceOperation;

    private UserPublicServiceOperations userOperation;

    @Override
    public void cancel() {
        viewManager.finishActual();
    }

    @Override
    public void initAfterAssign() {
        userServiceOperation = new UserServiceOperations(getContext());
        userOperation = new UserPublicServiceOperations(getContext());
    }

    @Override
    public void viewResumed() {
        view.refreshView();
    }

    @Override
    public void viewPaused() {
        // no need to implement it

    }

    @Override
    public void change() {
        userServiceOperation.changePassword(model.getNewPasswd(), new DefaultCallback<UserRegResponseVO>() {

            @Override
            public void receiveResult(final Bundle resultData, UserRegResponseVO resp) {
                if (resp.isSuccess()) {
                    // Credentials are updated before the dialog, so any request made after this
                    // success uses the new password.
                    view.getHttpClient().setCreditentalsAfterChangePassword();
                    ((IBaseView) getContext()).showCloseableInfo(
                            hu.obratix.base.R.string.msg_password_change_success, new ICallback() {
                        @Override
                        public void callback() {
                            viewManager.finishActual();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initModel() {
        // no need to implement it
    }

    @Override
    public void resetPassword() {

        // When false this returns at once, which matters because the fragment calls it on every
        // resume.
        if (model.isGenpass()) {
            LoginPrefs loginPrefs = new LoginPrefs();

            // Final, so the callback below can capture it and save it as the new password.
            final String token = model.getPasswordResetToken();

            // the public reset call goes as guest; the stored user credentials are replaced only on success
            view.getHttpClient().getWrapper().setCredentials(loginPrefs.getGuestEmail(getContext()), "guest");

            userOperation.resetPassword(token, new DefaultCallback<ResetPasswordResponseVO>() {

                @Override
                public void receiveResult(Bundle resultData, ResetPasswordResponseVO resp) {
                    if (resp.isSuccess()) {
                        // The token becomes the model's new password, matching the stored pair
                        // written below.
                        model.setNewPasswd(token);

                        // The order is: clear the client, forget the stored user, store the
                        // response email with the token.
                        view.getHttpClient().clearCredentials();
                        loginPrefs.forgetUserCredentials(getContext());
                        loginPrefs.storeManualCredentials(resp.getEmail(), token, true, true, getContext());

                        // Clearing genpass stops the next resume from sending the token again.
                        model.setGenpass(false);
                        view.getHttpClient().setCredentials();
                    }
                }

                @Override
                public boolean handleUserError(String userError, String action) {
                    // a refused token is not tried again, and the stored user stays signed in
                    model.setGenpass(false);
                    view.getHttpClient().setCredentials();
                    return false;
                }

                @Override
                public boolean handleError(GeneralError error, String action) {
                    // genpass stays true on this path, so the next resume tries the reset again.
                    view.getHttpClient().setCredentials();
                    return false;
                }
            });
        }
    }

}
