/*
 * Portrait-only activity for creating an account with an email, a password and a password
 * confirmation. clickedRegister first stops with a message when the app cannot run offline and
 * offline mode is on. Otherwise it validates the fields, passes the email and password to the
 * injected presenter and shows a waiting dialog. Two text views open GeneralWebView: one shows the
 * terms of use from a local asset, the other the prize game policy from an external URL. A result
 * code of 101 from a launched activity is passed on as this activity's own result.
 */
package hu.obratix.modules.userprofile.client;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.base.R;
import hu.obratix.modules.menu.enumertaion.FunctionMenuType;
import hu.obratix.modules.webview.client.GeneralWebView;

public class RegistrationView extends BaseFragmentActivity<IRegistrationPresenter, RegistrationModel> implements IRegistrationView {
    private EditText email, password, passwordConfirm;
    private TextView felhasznalasiFeltText, jatekSzabalyzatText;

    @Inject
    private IRegistrationPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // afterOnCreate receives the layout id, so it runs before the findViewById lookups below.
        super.afterOnCreate(R.layout.registration_view, presenter, new RegistrationModel(),
                R.string.title_registration);

        email = (EditText) findViewById(R.id.emailText);
        password = (EditText) findViewById(R.id.passwordText);
        passwordConfirm = (EditText) findViewById(R.id.passwordConfirmText);
        felhasznalasiFeltText =(TextView) findViewById(R.id.felhasznalasiFeltText);
        jatekSzabalyzatText =(TextView) findViewById(R.id.jatekSzabalyzatText);
        
        felhasznalasiFeltText.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	showTermsOfUse();
            }
        });
        
        jatekSzabalyzatText.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	showPrizeGamePolicy();
            }
        });
    }

    protected void showTermsOfUse() {
    	Intent intent = new Intent(this, GeneralWebView.class);
        // file_from tells GeneralWebView the source kind by enum name; for the local-asset kind,
        // html_file_name is an asset file name.
        intent.putExtra("file_from", FunctionMenuType.WEB_VIEW_LOCAL_ASSET.name());
        intent.putExtra("html_file_name", "termsOfUse.html");
        // title_resource_id carries the resolved title text, not a resource id.
        intent.putExtra("title_resource_id", getResources().getString(R.string.title_terms));
        startActivity(intent);
		
	}

	protected void showPrizeGamePolicy() {
		Intent intent = new Intent(this, GeneralWebView.class);
        // For the outer-URL kind, the html_file_name extra carries a URL string read from
        // resources instead of a file name.
        intent.putExtra("file_from", FunctionMenuType.WEB_VIEW_OUTER_URL.name());
        intent.putExtra("html_file_name", getResources().getString(R.string.poll_prize_game_policy_url));
        intent.putExtra("title_resource_id", getResources().getString(R.string.poll_game_rule));
        startActivity(intent);
	}

	@Override
    public void refreshView() {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 from any launched activity is forwarded as this activity's result; other
        // codes leave the result unchanged.
        if (resultCode == 101) {
            setResult(101);
        }
    }
    public void clickedRegister(View widget) {
        // Registration is blocked only when offline mode is on and the app may not run offline;
        // server incompatibility gets its own message instead of the generic offline one.
        if (!applicationModel.CAN_RUNNING_OFFLINE() && ObratixHttpStatus.isOfflineMode(this)) {
            if (!ObratixHttpStatus.isCompatibleWithServer()) {
                showNotification(R.string.msg_server_compatibility_error);
            } else {
                showNotification(R.string.msg_offline_error);
            }
        } else {
            if (validate()) {
                String mail = email.getText().toString();
                String pass = password.getText().toString();
                presenter.register(mail, pass);
                DialogUtil.showWaitingForAppLoading(this);
            }
        }
    }

    /**
     * Checks stop at the first failure. An empty email, password or confirmation, in that order,
     * puts an error on that field. A mismatch shows a notification instead. Example: email filled,
     * password "a" and confirmation "b" give the mismatch message and return false.
     */
    private boolean validate() {
        boolean result = false;
        if (email.getText().toString().equals("")) {
            email.setError(getText(R.string.msg_empty_field));
        } else if (password.getText().toString().equals("")) {
            password.setError(getText(R.string.msg_empty_field));
        } else if (passwordConfirm.getText().toString().equals("")) {
            passwordConfirm.setError(getText(R.string.msg_empty_field));
        } else if (!password.getText().toString().equals(passwordConfirm.getText().toString())) {
            showNotification(R.string.msg_confirm_pass_failure);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public String getScreenCode() {
        return "user_registration";
    }

}
