/*
 * Screen shell that only passes the add_nickname_screen layout to GeneralFragmentScreen.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;

public class AddNickNameView extends GeneralFragmentScreen implements IAddNickNameView {

    public AddNickNameView() {
        super(hu.obratix.base.R.layout.add_nickname_screen);
    }
}
