/*
 * When the network comes online, starts a first server sync if the local database has not been
 * initialised and no sync is already running; the sync result is discarded. Members are injected
 * on every online event, using the application context.
 */
package hu.obratix.nfl.modules.main;

import android.content.Context;
import android.os.Bundle;

import com.google.inject.Inject;

import hu.obratix.android.http.HttpClientContext;
import hu.obratix.android.http.NetworkReceiver;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.serversync.SyncServiceOperations;

import java.util.List;

import roboguice.RoboGuice;

public class CitizenNetworkReceiver extends NetworkReceiver {

    @Inject
    protected HttpClientContext httpClient;

    @Override
    protected void onOnline(Context context) {
        // A receiver's context is no RoboGuice context; the application is.
        RoboGuice.injectMembers(context.getApplicationContext(), this);
        InstitutionPrefs prefs = new InstitutionPrefs();
        // Both flags come from InstitutionPrefs; the in-progress check stops repeated online
        // events from starting a second sync.
        boolean initDatabase = !prefs.isDatabaseInited(context);
        boolean synchProgress = prefs.isSyncInProgress(context);

        if (initDatabase && !synchProgress) {
            // The HTTP client is initialised before the sync starts.
            httpClient.initHttpClient();
            SyncServiceOperations oper = new SyncServiceOperations(context);
            oper.sync(null, new DefaultCallback<List<Boolean>>() {

                @Override
                public void receiveResult(Bundle bundle, List<Boolean> param) {
                }
            });
        }

    }
}
