/*
 * Registers a new account with the server. register builds a user value object from the email and
 * password and sends it with this device's id and the Android OS marker. It then handles the reply
 * in a callback. On success it sets the HTTP client's credentials and shows a closeable message
 * that finishes the current screen when dismissed. On failure it shows the server's error code as
 * a notification. The service object is built in initAfterAssign from the view cast to a Context,
 * so the view must be an Android context and initAfterAssign must run before register.
 */
package hu.obratix.modules.userprofile.client;

import android.content.Context;
import android.os.Bundle;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.vo.UserVo;
import hu.obratix.modules.user.rest.UserPublicServiceOperations;
import hu.obratix.user.vo.UserRegResponseVO;

public class RegistrationPresenter extends BasePresenter<RegistrationModel, Void> implements IRegistrationPresenter {
    private UserPublicServiceOperations userOperation;

    @Override
    public void initAfterAssign() {
        userOperation = new UserPublicServiceOperations((Context) view);
    }

    @Override
    public void viewResumed() {
    }

    @Override
    public void viewPaused() {
    }

    @Override
    public void register(String email, String password) {
        try {
            UserVo user = new UserVo();
            user.setEmail(email);
            user.setPassword(password);
            ObratixPrefs p = new ObratixPrefs();
            // The device id is read from ObratixPrefs at call time, each time register runs.
            userOperation.registrationWithDevice(p.getDeviceId(getContext()), DeviceOS.ANDROID, user,
                    new DefaultCallback<UserRegResponseVO>() {
                        @Override
                        public void receiveResult(final Bundle resultData, final UserRegResponseVO resp) {
                            if (resp.isSuccess()) {
                                view.getHttpClient().setCredentials();
                                ((IBaseView) view).showCloseableInfo(R.string.msg_registration_success,
                                        new ICallback() {
                                            @Override
                                            public void callback() {
                                                viewManager.finishActual();
                                            }
                                        });
                            } else {
                                ((IBaseView) view).showNotificationOnError((Context) view, resp.getErrCode());
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception thrown while the request is built or sent here ends in a generic
            // database-error notification instead of propagating to the view.
            e.printStackTrace();
            ((IBaseView) view).showNotificationOnError(R.string.msg_database_error);
        }
    }

    @Override
    public void initModel() {
    }

}
