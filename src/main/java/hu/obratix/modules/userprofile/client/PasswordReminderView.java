/*
 * Screen wrapper that hosts the password reminder layout through the general fragment screen.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class PasswordReminderView extends GeneralFragmentScreen implements IPasswordReminderView {

    public PasswordReminderView() {
        super(R.layout.password_reminder_screen);
    }
}
