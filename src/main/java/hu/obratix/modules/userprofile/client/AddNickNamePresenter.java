/*
 * Sends the nickname and anonymity flag held in the model to the user service, then closes the
 * screen once the server reports success. initAfterAssign must run before add(), because it
 * creates the operations object. On a successful reply, a closeable info message appears. Closing
 * it calls the afterSetNickName hook with the nickname returned by the server, then finishes the
 * current screen. A reply that does not report success triggers nothing here.
 */
package hu.obratix.modules.userprofile.client;

import android.os.Bundle;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.modules.user.rest.UserServiceOperations;
import hu.obratix.user.vo.NickNameResponseVO;

/**
 * AddNickNamePresenter.
 *
 */
public class AddNickNamePresenter extends BasePresenter<AddNickNameModel, Void> implements IAddNickNamePresenter {

    private UserServiceOperations userServiceOperation;

    @Override
    public void cancel() {
        viewManager.finishActual();
    }

    @Override
    public void initAfterAssign() {
        userServiceOperation = new UserServiceOperations(getContext());
    }

    @Override
    public void viewResumed() {
        view.refreshView();
    }

    @Override
    public void add() {
        userServiceOperation.setNickName(model.getNickName(), model.isAnonymus(),
                new DefaultCallback<NickNameResponseVO>() {

                    @Override
                    public void receiveResult(Bundle resultData, final NickNameResponseVO resp) {
                        // getContext() is cast to IBaseView, so the presenter's context must
                        // implement it.
                        if (resp.isSuccess()) {
                            ((IBaseView) getContext()).showCloseableInfo(
                                    hu.obratix.base.R.string.msg_nick_name_change_success, new ICallback() {

                                        @Override
                                        public void callback() {
                                            // The hook runs before finishActual, while the screen
                                            // still exists.
                                            afterSetNickName(resp.getNickName());
                                            viewManager.finishActual();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Empty hook for subclasses; it receives the nickname from the server reply, which may differ
     * from the text the user entered.
     */
    protected void afterSetNickName(final String nickName) {
        // no need to implement it
    }

    @Override
    public void viewPaused() {
        // no need to implement it
    }

}
