/*
 * Base for helpers that launch a RestService through intents. The constructor resolves the
 * concrete service class, following the RoboGuice binding when handed an interface. createIntent
 * wraps the caller's callback so that errors the caller leaves unhandled fall back to
 * ObratixUserErrorHandler. startService then sends the intent and shows a waiting dialog unless
 * NO_PROGRESS_DIALOG is set, so subclasses call createIntent, add extras, then startService.
 */
package hu.obratix.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.inject.spi.LinkedKeyBinding;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.error.ObratixUserErrorHandler;

import roboguice.RoboGuice;

public abstract class AndroidOperations {

    private Context context;

    private final Class<? extends RestService> serviceClass;

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <T extends IAndroidService> AndroidOperations(final Context context, final Class<T> serviceClass) {

        this.context = context;

        // An explicit intent needs a concrete class, so for an interface the injector's linked
        // binding supplies the implementation; a binding of another kind makes the cast throw
        // ClassCastException.
        if (serviceClass.isInterface()) {
            LinkedKeyBinding<T> binding = (LinkedKeyBinding) RoboGuice.getInjector(context).
                    getBinding(serviceClass);
            this.serviceClass = (Class<RestService>) binding.getLinkedKey().getTypeLiteral().getType();
        } else {
            this.serviceClass = (Class<RestService>) (Class<?>) serviceClass;
        }

    }

    protected <R> Intent createIntent(final String action, final DefaultCallback<R> callback) {
        // Results pass straight through; for errors the caller's handler runs first and the shared
        // handler runs only when it returns false.
        DefaultCallback<R> cb = new DefaultCallback<R>() {

            @Override
            public void receiveResult(final Bundle resultData, final R resp) {
                callback.receiveResult(resultData, resp);
            }

            @Override
            public boolean handleUserError(String userError, String action) {
                boolean b = callback.handleUserError(userError, action);
                if (!b) {
                    ObratixUserErrorHandler errorHandler = new ObratixUserErrorHandler();
                    errorHandler.onError(context, userError, action);
                }
                // Always returns true, whether the caller or the shared handler dealt with the
                // error.
                return true;
            }

            @Override
            public boolean handleError(GeneralError error, String action) {
                boolean b = callback.handleError(error, action);
                if (!b) {
                    ObratixUserErrorHandler errorHandler = new ObratixUserErrorHandler();
                    errorHandler.onError(context, error, action);
                }

                return true;
            }

        };
        Intent intent = new Intent(action);
        intent.setClass(context, serviceClass);
        intent.putExtra(RestService.RestAttrib.CALLBACK.name(), cb);
        return intent;
    }

    protected void startService(final Intent intent) {
        context.startService(intent);
        // A missing NO_PROGRESS_DIALOG extra defaults to false, so the dialog is shown unless the
        // flag is explicitly true.
        if (!intent.getBooleanExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), false)) {
            DialogUtil.showWaitingForOperation(context);
        }
    }

}
