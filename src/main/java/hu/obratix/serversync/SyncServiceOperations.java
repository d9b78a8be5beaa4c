package hu.obratix.serversync;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.service.RestService;
import hu.obratix.android.util.DefaultCallback;

import java.util.List;

/**
 * SyncServiceOperations
 *
 * This class contains the client side api for SyncService.
 *
 */
public class SyncServiceOperations extends AndroidOperations {


    /**
     * handleIntent compares the "flags" extra with this exact value. Any other value, including
     * null, runs the full sync.
     */
    public static final String USER_DATA_ONLY = "USER_DATA_ONLY";

    /**
     * Instantiates a new SyncServiceOperations object.
     *
     * @param cxt the context
     */
    public SyncServiceOperations(Context cxt) {
        super(cxt, SyncServiceAndroid.class);

    }

    /**
     * Starts the server sync in the background.
     *
     * @param flags    USER_DATA_ONLY to sync only the user data
     * @param callback An external callback
     */
    public void sync(String flags, DefaultCallback<List<Boolean>> callback) {

        // The "sync" action and the callback are attached to the intent that SyncServiceAndroid
        // receives.
        Intent intent = createIntent("sync", callback);
        intent.putExtra("flags", flags);

        // The sync runs in the background without a progress dialog.
        intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);

        startService(intent);
    }


}
