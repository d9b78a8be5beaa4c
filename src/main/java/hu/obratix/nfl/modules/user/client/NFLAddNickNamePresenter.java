/*
 * Stores the nickname handed to afterSetNickName in the app preferences, where the nickname screen
 * and the login sync also read and write it.
 */
package hu.obratix.nfl.modules.user.client;

import hu.obratix.modules.userprofile.client.AddNickNamePresenter;
import hu.obratix.nfl.NFLPrefs;

public class NFLAddNickNamePresenter extends AddNickNamePresenter {

    @Override
    public void afterSetNickName(final String nickName) {
        final NFLPrefs prefs = new NFLPrefs();
        prefs.setNickName(getContext(), nickName);
    }

}
