/*
 * Handles the GCM push lifecycle for the app and links it to device registration on the app's own
 * server. Call init at startup: it registers with GCM when no registration id is stored yet. If an
 * id exists but the server-side flag is unset, it sends the device registration again. A fresh GCM
 * registration arrives in onRegistered, which also registers on the server. The flag is set only
 * after the server answers with success, so a failed attempt is retried on the next init. Incoming
 * messages are passed to the subclass's processMessage after field injection.
 */
package hu.obratix.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.google.inject.Inject;

import hu.obratix.android.ApplicationModel;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.base.R;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.modules.device.rest.DeviceRegistrationServiceOperations;

import roboguice.RoboGuice;

public abstract class AbstractGCMBaseIntentService extends GCMBaseIntentService {

    @Inject
    protected ILocalDb localDb;

    /**
     * Checks the device and manifest first; an empty registration id means GCM registration was
     * never completed, so a new one is requested for the given sender.
     */
    public static void init(final Context context, final String sender) {
        GCMRegistrar.checkDevice(context);
        GCMRegistrar.checkManifest(context);
        if (GCMRegistrar.getRegistrationId(context).equals("")) {
            GCMRegistrar.register(context, sender);
        }
        else {
            // The GCM id exists but the app server has not confirmed it, so the registration is
            // sent again; the log line below is written in both cases.
            if (!GCMRegistrar.isRegisteredOnServer(context)) {
                registerDeviceOnObratixServer(context);
            }
            Log.v("GCM", "Already registered");
        }
    }

    @Override
    protected void onMessage(final Context context, final Intent intent) {
        // The service is not created through RoboGuice, so fields are injected on the first
        // message; a non-null localDb marks injection as done.
        if (localDb == null) RoboGuice.injectMembers(context, this);
        processMessage(context, intent);

    }

    /**
     * Subclasses handle each incoming push intent here; injected fields such as localDb are set by
     * the time it runs.
     */
    protected abstract void processMessage(Context context, Intent intent);

    @Override
    protected void onError(final Context context, final String errorId) {
        System.out.println("error");
    }

    @Override
    protected void onRegistered(final Context context, final String registrationId) {

        System.out.println("registered");
        registerDeviceOnObratixServer(context);
    }

    /**
     * Sends the device id, OS, type, current GCM registration id and configured app name to the
     * server. A successful response is the only thing that sets the registered-on-server flag that
     * init checks.
     */
    private static void registerDeviceOnObratixServer(final Context context) {

        DeviceRegistrationServiceOperations oper = new DeviceRegistrationServiceOperations(context);
        ObratixPrefs p = new ObratixPrefs();
        oper.registerDevice(p.getDeviceId(context),
                ApplicationModel.getDeviceOs(), ApplicationModel.getDeviceType(),
                GCMRegistrar.getRegistrationId(context), context.getResources().getString(R.string.config_app_name), new DefaultCallback<ResponseVO>() {

                    @Override
                    public void receiveResult(Bundle resultData, ResponseVO responseVO) {
                        if (responseVO.isSuccess()) GCMRegistrar.setRegisteredOnServer(context, true);
                    }
                });
    }

    @Override
    protected void onUnregistered(final Context context, final String registrationId) {
        System.out.println("unregistered");
        // Clears both the GCM registration and the server flag, so the next init starts over from
        // registration.
        if (GCMRegistrar.isRegistered(context)) GCMRegistrar.unregister(context);
        GCMRegistrar.setRegisteredOnServer(context, false);
    }

    @Override
    protected String[] getSenderIds(final Context context) {
        // The sender id is read from the string resource, so each app build can configure its own.
        return new String[] { context.getResources().getString(R.string.config_gcm_sender) };
    }

}
