/*
 * Base intent service that runs a subclass's handleIntent for each incoming intent and reports the
 * outcome to the ResultReceiver in the CALLBACK extra with one of three codes: 1 for success, 2
 * for a user error from the server, 0 for a communication or other failure. Exceptions are mapped
 * to GeneralError names, and failed ResponseVO results get their error code replaced by a
 * localized string when a matching resource exists. Subclasses receive an injected local database
 * and server access manager, and the database helper is released when the service is destroyed.
 */
package hu.obratix.android.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.google.inject.Inject;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.exception.NoResultException;
import hu.obratix.android.exception.OfflineException;
import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.IServerAccessManager;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.localdb.ILocalDb;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.sql.SQLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.codegist.crest.HttpException;

import roboguice.service.RoboIntentService;

/**
 * REST service.
 */
public abstract class RestService extends RoboIntentService {

    /**
     * Params of REST calls.
     */
    public enum RestAttrib {
        /**
         * Result receiver of the caller.
         */
        CALLBACK,
        /**
         * Action associated with this service call.
         */
        ACTION,
        /**
         * General parameter object - usually the PayLoad.
         */
        GENERAL_PARAM,
        /**
         * User Error code.
         */
        USER_ERROR,
        /**
         * Communication exception caused the error, not MORE details known.
         */
        COMMUNICATION_EXCEPTION,
        /**
         * For delayed result services.
         */
        MORE_PARALELL_PROCESS,
        /**
         * Service is initiated, but no progress dialog should appear for it.
         */
        NO_PROGRESS_DIALOG
    }

    /**
     * Tag.
     */
    private static final String TAG = "RestService";

    /**
     * Service.
     * 
     * @param name Svc name.
     */
    public RestService(final String name) {
        super(name);
    }

    /**
     * Handles the intent and sends the result, the user error or the communication error to the caller's callback.
     * 
     * @param intent Received intent.
     */
    @Override
    protected void onHandleIntent(final Intent intent) {
        // Read before any work so every outcome can be reported; a missing CALLBACK extra makes
        // the send calls below throw NullPointerException.
        ResultReceiver callersDefaultCallback = //
                (ResultReceiver) intent.getParcelableExtra( //
                        RestAttrib.CALLBACK.name());

        // These three values choose the reply: a null bundle gives code 0, a bundle with userError
        // gives code 2, a bundle alone gives code 1.
        Bundle resultDataBundle = null;
        ResponseVO userError = null;
        String errorResult = null;
        try {
            // Once this assignment succeeds the bundle is non-null, so an exception in the lookup
            // steps below still leads to code 1 rather than a failure.
            resultDataBundle = handleIntent(intent);

            // A null bundle from handleIntent throws NullPointerException here, which the final
            // catch turns into UNKNOWN_ERROR.
            Serializable res = resultDataBundle.getSerializable("CB_DATA");
            if (res instanceof ResponseVO) {
                ResponseVO r = (ResponseVO) res;

                if (r != null && !r.isSuccess()) {
                    // Example: error code 42 looks up the string resource ServerError_42; if it
                    // exists its text replaces the code, otherwise the code becomes the literal
                    // "ServerError_42".
                    String resName = "ServerError_" + r.getErrCode();
                    int resId = getResources().getIdentifier(resName, "string", getPackageName());

                    if (resId > 0) {
                        r.setErrCode(getResources().getString(resId));
                    } else {
                        r.setErrCode(resName);
                    }
                    userError = r;
                }
            }
        } catch (NoResultException e) {
            // NoResultException still produces a bundle, so the caller gets code 2 with a
            // ResponseVO built from the exception's code, not a failure.
            resultDataBundle = new Bundle();
            userError = new ResponseVO(e.getCode());
        } catch (OfflineException e) {
            errorResult = GeneralError.OFFLINE_MODE.name();
        } catch (HttpException e) {
            e.printStackTrace();
            // The cause is checked before the status: connect and socket timeouts both become
            // TIMEOUT_ERROR and a refused host CONNECTION_PROBLEM; only without such a cause is
            // the HTTP status used.
            if (e.getCause() != null && e.getCause() instanceof ConnectTimeoutException) {
                errorResult = GeneralError.TIMEOUT_ERROR.name();
            } else if (e.getCause() != null && e.getCause() instanceof HttpHostConnectException) {
                errorResult = GeneralError.CONNECTION_PROBLEM.name();
            } else if (e.getCause() != null && e.getCause() instanceof SocketTimeoutException) {
                errorResult = GeneralError.TIMEOUT_ERROR.name();
            } else if (e.getResponse() == null) {
                errorResult = GeneralError.UNKNOWN_ERROR.name();
            } else {
                int code = e.getResponse().getStatusCode();
                switch (code) {
                case 401:
                    errorResult = GeneralError.UNAUTHORIZED.name();
                    break;
                case 404:
                    errorResult = GeneralError.URL_ERROR.name();
                    break;
                case 500:
                    errorResult = GeneralError.SERVER_ERROR.name();
                    break;
                // 204 counts as success: an empty bundle is sent with code 1.
                case 204:
                    resultDataBundle = new Bundle();
                    break;
                default:
                    errorResult = GeneralError.UNKNOWN_ERROR.name();
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            errorResult = GeneralError.DATABASE_ERROR.name();
        } catch (Exception e) {
            e.printStackTrace();
            errorResult = GeneralError.UNKNOWN_ERROR.name();
        }

        if (resultDataBundle == null) {
            Log.e(TAG, "REST CALL:" + GeneralError.valueOf(errorResult) + " - " + intent.getAction());
            Bundle errorResultBundle = new Bundle();
            errorResultBundle.putString(RestAttrib.COMMUNICATION_EXCEPTION.name(), //
                    errorResult);
            errorResultBundle.putString(RestAttrib.ACTION.name(), //
                    intent.getAction());

            // The failure reply carries only the GeneralError name and the action.
            callersDefaultCallback.send(0, errorResultBundle);
        } else if (userError != null) {
            Log.w(TAG, "REST CALL:" + userError + " - " + intent.getAction());
            // The user-error reply keeps everything handleIntent put in the bundle and adds the
            // possibly localized error code and the action.
            resultDataBundle.putString(RestAttrib.USER_ERROR.name(), //
                    userError.getErrCode());
            resultDataBundle.putString(RestAttrib.ACTION.name(), //
                    intent.getAction());

            callersDefaultCallback.send(2, resultDataBundle);
        } else {
            Log.d(TAG, "REST CALL: OK - " + intent.getAction());
            resultDataBundle.putString(RestAttrib.ACTION.name(), //
                    intent.getAction());
            callersDefaultCallback.send(1, resultDataBundle);
        }
    }
    
    /**
     * Subclasses do the real work here; a CB_DATA entry that is a ResponseVO is checked for
     * success, and returning null counts as an unknown error.
     */
    public abstract Bundle handleIntent(Intent intent) throws HttpException, SQLException;

    /**
     * Filled in by RoboGuice injection; onDestroy calls it without a null check.
     */
    @Inject
    protected ILocalDb localDb;

    @Inject
    protected IServerAccessManager serverAccessManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * This line releases the corresponding database helper instance.
         */
        localDb.releaseHelper();
    }

    /**
     * Checks whether network can be used.
     * 
     * @param networkIsMandatory Indicated weather network is absoluelty necessery or not.
     * @return False in offline mode when network is not mandatory, true otherwise.
     * @throws OfflineException If network was mandatory and absent.
     */
    public boolean checkNetwork(final boolean networkIsMandatory) throws OfflineException {

        // The returned flag means the network may be used: with an optional network it turns false
        // only in offline mode, and with a mandatory network offline mode throws instead of
        // returning.
        boolean isOfflineMode = true;

        if (!networkIsMandatory) {

            if (ObratixHttpStatus.isOfflineMode(this)) {
                isOfflineMode = false;
            }

        } else {

            if (ObratixHttpStatus.isOfflineMode(this)) {
                throw new OfflineException();
            }

        }

        return isOfflineMode;
    }

}
