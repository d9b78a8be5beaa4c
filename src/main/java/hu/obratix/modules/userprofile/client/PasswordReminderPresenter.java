/*
 * Presenter behind the password reminder fragment. It sends the email held in the model to the
 * user service's password recovery call. On success it shows a closeable info message, and
 * dismissing that message finishes the current screen. The service object is created in
 * initAfterAssign, which must run before passwordReminder. Each resume asks the view to refresh
 * from the model.
 */
package hu.obratix.modules.userprofile.client;

import android.os.Bundle;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.modules.user.rest.UserPublicServiceOperations;

public class PasswordReminderPresenter extends BasePresenter<PasswordReminderModel, Void> {

    private UserPublicServiceOperations userPublicServiceOperation;

    @Override
    public void initAfterAssign() {
        this.userPublicServiceOperation = new UserPublicServiceOperations(getContext());
    }

    @Override
    public void viewResumed() {
        view.refreshView();
    }

    @Override
    public void viewPaused() {
    }

    @Override
    public void initModel() {
    }

    public void passwordReminder() {
        String email = model.getOldEmail();
        userPublicServiceOperation.passwordRecovery(email, new DefaultCallback<ResponseVO>() {
            @Override
            public void receiveResult(final Bundle resultData, final ResponseVO resp) {
                // A failed response shows nothing and leaves the screen open.
                if (resp.isSuccess()) {
                    ((IBaseView) getContext()).showCloseableInfo(R.string.msg_request_password_response,
                            new ICallback() {
                                @Override
                                public void callback() {
                                    viewManager.finishActual();
                                }
                            });
                }
            }
        });
    }

}
