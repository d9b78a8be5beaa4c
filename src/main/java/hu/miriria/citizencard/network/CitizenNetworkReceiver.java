package hu.miriria.citizencard.network;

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
		// httpClient is only filled in by this call, so it must run before initHttpClient below.
		// A receiver's context is no RoboGuice context; the application is.
		RoboGuice.injectMembers(context.getApplicationContext(), this);
		boolean dbInited = false;
		boolean syncRunning = false;
		// adatbázis inicializálási ciklus
		InstitutionPrefs pref = new InstitutionPrefs();
		dbInited = pref.isDatabaseInited(context);
		syncRunning = pref.isSyncInProgress(context);
		// A sync starts only if the database is not yet initialised and no sync is already
		// running, so repeated online events do not start a second one.
		if (!dbInited && !syncRunning) {
			httpClient.initHttpClient();
			SyncServiceOperations oper = new SyncServiceOperations(context);
			// The result is ignored; this sync only fills the database in the background.
			oper.sync(null, new DefaultCallback<List<Boolean>>() {

				@Override
				public void receiveResult(Bundle resultData,
						List<Boolean> result) {

				}
			});
		}

	}
}
