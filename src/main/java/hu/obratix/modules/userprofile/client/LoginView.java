package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

/**
 * The login screen; its layout holds LoginFragment.
 */
public class LoginView extends GeneralFragmentScreen implements ILoginView {

    public LoginView() {
        super(R.layout.login_screen);
    }
}
