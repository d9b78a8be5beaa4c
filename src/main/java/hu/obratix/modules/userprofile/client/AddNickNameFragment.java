/*
 * Lets the user set a nickname or choose anonymity. The input is checked locally, and the
 * presenter is called only when the request can go ahead. Ticking the checkbox locks the text
 * field and fills it with a fixed text. Unticking it unlocks the field and restores the nickname
 * held in the model. The button enforces these checks in order: the user is logged in, the text
 * differs from the model's nickname, and the text is not empty. It then writes the nickname and
 * the anonymity flag into the model and calls presenter.add().
 */
package hu.obratix.modules.userprofile.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.inject.Inject;

import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.base.R;
import hu.obratix.modules.userprofile.db.LoginPrefs;

/**
 * AddNickNameFragment.
 *
 */
public class AddNickNameFragment extends BaseFragment<IAddNickNamePresenter, AddNickNameModel> implements
        MainContentFragment {

    /**
     * Injected before onCreateImpl runs, because that method passes it to afterOnCreate.
     */
    @Inject
    protected IAddNickNamePresenter presenter;

    protected EditText nickNameText;
    protected CheckBox anonymCheckBox;
    protected Button setNickNameButton;

    private LoginPrefs loginPrefs = new LoginPrefs();

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // A fresh AddNickNameModel is created on each create, so the model's nickname starts out
        // as the model's default.
        afterOnCreate(R.layout.add_nickname_fragment, presenter, new AddNickNameModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        nickNameText = (EditText) view.findViewById(R.id.editTextNickName);

        anonymCheckBox = (CheckBox) view.findViewById(R.id.anonymCheckBox);
        anonymCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While anonymity is ticked, the field holds the fixed text, and that text is what
                // setNickName stores as the nickname, with the anonymity flag set to true.
                nickNameText.setEnabled(!isChecked);
                nickNameText.setText(isChecked ? "Anonymus" : model.getNickName());
            }
        });

        setNickNameButton = (Button) view.findViewById(R.id.addNickNameButton);
        setNickNameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setNickName();
            }
        });

        return view;
    }

    @Override
    public void initComponentFromIntent(Intent intent) {
        // no need to implement it
    }

    @Override
    public void initComponentFromArgs(Bundle intent) {
        // no need to implement it
    }

    @Override
    public void refreshView() {
        // no need to implement it
    }

    private void setNickName() {
        // The login check comes first, so a logged-out user sees the login notice whatever the
        // field holds.
        if (!loginPrefs.isUserLoggedIn(getActivity())) {
            parent.showNotification(R.string.need_login_title);
        } else {
            // The no-change check runs before the emptiness check. For example, if the model holds
            // "Bob" and the field holds "Bob", the user sees "no changes". If the field holds "",
            // the field shows the empty-field error instead.
            if (nickNameText.getText().toString().equals(model.getNickName())) {
                parent.showNotification(R.string.msg_no_changes);
            } else if (!nickNameText.getText().toString().equals("")) {
                model.setNickName(nickNameText.getText().toString());
                model.setAnonymus(anonymCheckBox.isChecked());
                presenter.add();
            } else {
                nickNameText.setError(this.getString(R.string.msg_empty_field));
            }
        }
    }
}
