/*
 * Shows the change-password form and also takes the reset link that arrives in the launching
 * Intent. initComponentFromIntent pulls a token from that link and marks the model with genpass.
 * On each resume, presenter.resetPassword() uses the token, and refreshView puts the token into
 * the old-password field and locks it. refreshView also shows one of two field groups, depending
 * on isInFacebooMode. The change button copies the trimmed fields into the model, checks them
 * locally, and then calls presenter.change().
 */
package hu.obratix.modules.userprofile.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.inject.Inject;

import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.base.R;
import hu.obratix.modules.userprofile.db.LoginPrefs;

import java.util.List;

public class ChangePasswordFragment extends BaseFragment<IChangePasswordPresenter, ChangePasswordModel> implements
        MainContentFragment {

    /**
     * Static, so every instance shares it; here it is used only for the isInFacebooMode check.
     */
    private static LoginPrefs userData = new LoginPrefs();

    /**
     * Injected, then handed to afterOnCreate in onCreateImpl.
     */
    @Inject
    private IChangePasswordPresenter presenter;

    private EditText oldPassword;
    private EditText password;
    private EditText passwordConfirm;
    private LinearLayout changePassFields;
    private LinearLayout changePassFaceB;
    private Button changePasswordButton;
    private Button forgottenPasswdButton;

    @Override
    public void refreshView() {
        // oldPassword is null until onCreateView, so a refresh before the views exist skips the
        // token fill.
        if (model.isGenpass() && model.getPasswordResetToken() != null && oldPassword != null) {
            oldPassword.setText(model.getPasswordResetToken());
            oldPassword.setEnabled(false);
        }

        // Exactly one of the two groups is visible at any time.
        boolean fbMode = userData.isInFacebooMode(parent);
        if (fbMode) {
            changePassFields.setVisibility(View.GONE);
            changePassFaceB.setVisibility(View.VISIBLE);
        } else {
            changePassFields.setVisibility(View.VISIBLE);
            changePassFaceB.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResumeImpl() {
        super.onResumeImpl();
        // Runs on every resume. The presenter acts only while genpass is true, and it clears
        // genpass after a success or a user error, so one link normally triggers one reset.
        presenter.resetPassword();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        afterOnCreate(R.layout.change_password_fragment, presenter, new ChangePasswordModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        oldPassword = (EditText) view.findViewById(R.id.editTextOldPassword);
        password = (EditText) view.findViewById(R.id.editTextPassword);
        passwordConfirm = (EditText) view.findViewById(R.id.editTextPasswordConfirm);
        changePassFields = (LinearLayout) view.findViewById(R.id.changePassFields);
        changePassFaceB = (LinearLayout) view.findViewById(R.id.changePassFaceB);
        changePasswordButton = (Button) view.findViewById(R.id.changePasswordButton);
        forgottenPasswdButton = (Button) view.findViewById(R.id.forgottenPasswdButton);

        changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordClicked();
            }
        });

        forgottenPasswdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PasswordReminderView.class);
                startActivity(intent);
                // Closes the hosting activity, so it does not remain underneath the reminder
                // screen.
                parent.finish();
            }
        });

        return view;
    }

    private void passwordClicked() {

        // Trimming turns input made only of spaces into "", which validate then rejects.
        model.setOldPasswd(oldPassword.getText().toString().trim());
        model.setNewPasswd(password.getText().toString().trim());
        model.setConfimPasswd(passwordConfirm.getText().toString().trim());

        if (validate()) {
            presenter.change();
        }
    }

    private boolean validate() {

        String oldP = model.getOldPasswd();
        String newP = model.getNewPasswd();

        // The old password is checked against the locally stored password before any request goes
        // out. After a successful reset the stored password is the token, so the locked field
        // holding the token passes this check.
        boolean oldPasswordOk = new LoginPrefs().checkClearTextPassword(parent, oldP);
        if (!oldPasswordOk) {
            parent.showNotificationOnError(R.string.msg_old_pass_failure);
            return false;
        }
        String confirm = model.getConfimPasswd();
        // Both entries must be non-empty and equal. For example, "abc" and "abc" pass, while "abc"
        // and "abd" fail, and so do "" and "".
        if (newP.equals("") != true && confirm.equals("") != true && newP.equals(confirm)) {
            return true;
        }
        parent.showNotificationOnError(R.string.msg_confirm_pass_failure);
        return false;
    }

    @Override
    public String getScreenCode() {
        return "change_password";
    }

    @Override
    public void initComponentFromIntent(Intent intent) {
        // Accepts two link forms. An http link on the recovery servlet path carries the token in
        // its uuid query parameter. A link with the other accepted scheme carries it as the first
        // path segment.
        final Uri data = intent.getData();
        if (data != null) {
            String uuid = null;
            final String scheme = data.getScheme();

            if ("http".equals(scheme) && "/citizencard/PasswordRecoveryServlet".equals(data.getPath())) {
                uuid = data.getQueryParameter("uuid");
            } else if ("debrecenapp".equals(scheme)) {
                final List<String> params = data.getPathSegments();
                if ((params != null) && (params.size() > 0)) {
                    // the first path segment carries the reset token
                    uuid = params.get(0);
                }
            }

            // Without a token, the model is left untouched and the screen works as a plain
            // password change.
            if (uuid != null) {
                model.setGenpass(true);
                model.setPasswordResetToken(uuid);

                LoginPrefs loginPrefs = new LoginPrefs();

                // The old password is preset to the token only when the token matches the stored
                // password, and is null otherwise. passwordClicked later overwrites it with the
                // field text.
                if (loginPrefs.checkClearTextPassword(parent, uuid)) {
                    model.setOldPasswd(uuid);
                } else {
                    model.setOldPasswd(null);
                }
            }
        }
    }

    @Override
    public void initComponentFromArgs(Bundle bundle) {
        // no need to implement it
    }
}
