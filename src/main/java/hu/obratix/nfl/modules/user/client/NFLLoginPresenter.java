/*
 * Login presenter whose user sync asks the user service for the stored nickname. It saves the
 * nickname in the app preferences only when the response reports success and the nickname is not
 * null.
 */
package hu.obratix.nfl.modules.user.client;

import android.os.Bundle;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.modules.userprofile.client.LoginPresenter;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.user.vo.NickNameResponseVO;

public class NFLLoginPresenter extends LoginPresenter {

    @Override
    public void synchronizeUser() {
        final NFLPrefs prefs = new NFLPrefs();
        userServiceOperation
                .getNickName(new DefaultCallback<NickNameResponseVO>() {

                    @Override
                    public void receiveResult(Bundle resultData,
                            NickNameResponseVO resp) {
                        // Both conditions must hold, so a failed or empty response leaves the
                        // saved nickname unchanged.
                        if (resp.isSuccess() && resp.getNickName() != null) {
                            prefs.setNickName(NFLLoginPresenter.this.getContext(), resp.getNickName());
                        }
                        // The screen is finished in every case, so a failed lookup still closes
                        // it.
                        NFLLoginPresenter.this.viewManager.finishActual();
                    }
                });
    }
}
