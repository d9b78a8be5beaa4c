/*
 * Screen fragment that collects an email address and asks the server to send a password reminder
 * for it. initComponentFromIntent fills the model with the logged-in user's email, or an empty
 * string for a guest. refreshView copies that value into the text field. A button click writes the
 * field back into the model and then calls the injected presenter, which reads the address from
 * the model.
 */
package hu.obratix.modules.userprofile.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.inject.Inject;

import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.base.R;
import hu.obratix.modules.userprofile.db.LoginPrefs;

public class PasswordReminderFragment extends BaseFragment<PasswordReminderPresenter, PasswordReminderModel> implements
        MainContentFragment {

    private EditText oldEmail;
    private Button passwordReminderButton;

    @Inject
    private PasswordReminderPresenter presenter;

    @Override
    public void refreshView() {
        LoginPrefs ld = new LoginPrefs();
        // isUserLoggedIn treats an empty or guest address as not logged in, so only a real account
        // locks the field to its stored email.
        if (ld.isUserLoggedIn(parent)) {
            oldEmail.setEnabled(false);
        }
        String email = model.getOldEmail();
        oldEmail.setText(email);
    }

    @Override
    protected void onResumeImpl() {
        super.onResumeImpl();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        afterOnCreate(R.layout.password_reminder_fragment, presenter, new PasswordReminderModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        oldEmail = (EditText) view.findViewById(R.id.oldEmail);
        passwordReminderButton = (Button) view.findViewById(R.id.passwordReminderButton);
        passwordReminderButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The model must be updated first because passwordReminder reads the address from
                // the model, not from the text field.
                model.setOldEmail(oldEmail.getText().toString());
                presenter.passwordReminder();
            }
        });
        return view;
    }

    @Override
    public String getScreenCode() {
        return "password_reminder";
    }

    @Override
    public void initComponentFromIntent(Intent intent) {
        LoginPrefs ld = new LoginPrefs();
        if (ld.isUserLoggedIn(parent)) {
            // The stored address of a logged-in user prefills the form; guests start with an empty
            // field.
            String oldEmail = ld.getActualUserEmail(parent);
            model.setOldEmail(oldEmail);
        } else {
            model.setOldEmail("");
        }
    }

    @Override
    public void initComponentFromArgs(Bundle bundle) {
    }
}
