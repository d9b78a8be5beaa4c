/*
 * Screen shell that only passes the change_password_screen layout to GeneralFragmentScreen.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;

public class ChangePasswordView extends GeneralFragmentScreen implements IChangePasswordView {

    public ChangePasswordView() {
        super(hu.obratix.base.R.layout.change_password_screen);
    }

}
