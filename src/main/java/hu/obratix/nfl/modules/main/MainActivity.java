/*
 * Main menu activity. On create it registers for push messages when the network is connected, then
 * replaces the launch intent with a root filter before the superclass builds the view: the app
 * name as title, no category list and parent id -1. On a later check it restarts itself if the
 * stored menu mode differs from the one first recorded; otherwise it resumes the presenter. Back
 * asks for confirmation, then finishes and clears the stored credentials.
 */
package hu.obratix.nfl.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.view.ICallback;
import hu.obratix.error.ObratixExceptionHandler;
import hu.obratix.modules.menu.client.MenuListView;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.nfl.R;

import java.io.Serializable;

public class MainActivity extends MenuListView implements IMainActivity {

    /**
     * Set once a resume step throws; after that, resume steps are skipped for this instance.
     */
    private boolean unhandledError = false;

    protected CitizencardAppPrefs prefs;

    /**
     * Menu mode recorded at the first check; null until then.
     */
    private String actualMenuMode;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
        prefs = new CitizencardAppPrefs();

        Intent intent = getIntent();
        intent.getBooleanExtra("appSatrting", false);

        intent.putExtra("appSatrting", false);

        // A registration failure is printed and startup continues.
        try {
            if (ObratixHttpStatus.checkNetworkConnected(this)) {
                CitizenGCMIntentService.init(this, applicationModel.GCM_SENDER());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // agyluk intent-tet felkeszitjuk a kezdeti allapotra és betoltjuk a nezetet
        intent = new Intent();
        intent.putExtra("ItemsListView_FILTER_TITLE", getResources().getText(R.string.app_name)
                .toString());
        intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST", (Serializable) null);
        intent.putExtra("ItemsListView_FILTER_PARENT_ID", -1L);
        // The intent is replaced before super.onCreateImpl, so the superclass runs with this root
        // filter instead of the launch extras.
        setIntent(intent);

        super.onCreateImpl(savedInstanceState);
    }

    public void restartActivityIfNeed() {

        boolean bRestartNeeded = checkIfRestartNeeded();

        if (bRestartNeeded) {
            Intent intent = getIntent();
            // The restart reuses the current intent, retargeted at this class, and then finishes
            // this instance.
            intent.setClass(this, getClass());

            startActivity(intent);
            finish();
        } else {
            Log.i(getLocalClassName(), "restartActivityIfNeed");
            try {
                // After an earlier failure the resume steps are skipped.
                if (!unhandledError) {
                    onResumeImpl();

                    presenter.viewResumed();

                    refreshStatusDisplay("onResume");
                }
            } catch (final Throwable ex) {
                // The flag is set before handling, so later calls skip the resume steps; the
                // dialog's callback finishes the activity.
                unhandledError = true;
                ObratixExceptionHandler.handle(this, ex, getIntent(), null);

                ObratixExceptionHandler.showErrorDialog(this, ex.toString(),
                        new ICallback() {

                            @Override
                            public void callback() {
                                MainActivity.this.finish();
                            }
                        });

            }
        }
    }

    @Override
    public boolean checkIfRestartNeeded() {
        CitizencardAppPrefs citizenPrefs = new CitizencardAppPrefs();

        String menuMode = citizenPrefs.getMenuMode(this);
        boolean restart;

        // Example: the first call records local_citizen. If the setting later holds another mode,
        // the mismatch forces a restart and actualMenuMode is left unchanged. When the mode is
        // unchanged, the decision comes from the superclass.
        if (actualMenuMode != null && !actualMenuMode.equals(menuMode)) {
            restart = true;
        } else {
            actualMenuMode = menuMode;

            restart = super.checkIfRestartNeeded();
        }

        return restart;
    }

    @Override
    public void onResumeImpl() {
    }

    @Override
    public void onBackPressed() {
        // Back never exits directly; it first opens the exit confirmation.
        exit();
    }

    @Override
    public void refreshView() {
        super.refreshView();
    }

    private void exit() {
        showDecision(R.string.msg_exit_confirm, new ICallback() {

            @Override
            public void callback() {
                // On confirmation the activity finishes, then the stored login credentials and the
                // HTTP client's credentials are cleared.
                finish();
                LoginPrefs prefs = new LoginPrefs();
                prefs.resetCredentials(MainActivity.this);
                MainActivity.this.httpClient.clearCredentials();
            }
        });
    }

}
