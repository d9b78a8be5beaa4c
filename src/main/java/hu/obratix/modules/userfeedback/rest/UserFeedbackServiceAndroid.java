/*
 * Runs feedback requests inside an Android service and hands their results back in a Bundle.
 * Callers send an Intent whose action names the call and whose extras carry its arguments.
 * handleIntent reads those extras and passes them to the CRest proxy that onCreate fetched from
 * serverAccessManager. It then stores the reply under "CB_DATA" in the same Bundle it returns.
 * onCreate must run before any intent is handled, because the proxy field stays null until then.
 */
package hu.obratix.modules.userfeedback.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.RestService;
import hu.obratix.userfeedback.vo.AddUserFeedbackResponseVO;
import hu.obratix.userfeedback.vo.UserFeedbackAddVO;
import hu.obratix.userfeedback.vo.UserFeedbackVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.HttpException;

public class UserFeedbackServiceAndroid extends RestService implements IUserFeedbackServiceAndroid {

    /**
     * CRest proxy built from UserFeedbackServiceRestMethods; it is null until onCreate assigns it.
     */
    protected UserFeedbackServiceRestMethods rmUserFeedbackService;

    /**
     * Constructor.
     */
    public UserFeedbackServiceAndroid() {
        super("UserFeedbackService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must follow super.onCreate(), which is where serverAccessManager is expected to be
        // ready.
        rmUserFeedbackService = serverAccessManager.getRestMethods(UserFeedbackServiceRestMethods.class);
    }

    @Override
    public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
        String action = intent.getAction();
        // The incoming extras double as the result, so the caller's arguments stay in the returned
        // Bundle next to CB_DATA.
        Bundle resultData = intent.getExtras();
        if ("listAllFeedbacks".equals(action)) {
            String category = resultData.getString("category");
            // The cast requires the list that the proxy returns to be Serializable at runtime, or
            // a ClassCastException is thrown here.
            resultData.putSerializable("CB_DATA", (Serializable) listAllFeedbacks(category));
        }
        if ("listMyFeedbacks".equals(action)) {
            String category = resultData.getString("category");
            String deviceId = resultData.getString("deviceId");
            resultData.putSerializable("CB_DATA", (Serializable) listMyFeedbacks(category, deviceId));
        }
        if ("addFeedback".equals(action)) {
            // Reads back the Serializable value that the caller put under "newFeedback".
            UserFeedbackAddVO newFeedback = (UserFeedbackAddVO) resultData.getSerializable("newFeedback");

            AddUserFeedbackResponseVO result = addFeedback(newFeedback);
            resultData.putSerializable("CB_DATA", result);
        }
        // An action that matches none of the three names returns the extras unchanged, with no
        // CB_DATA entry.
        return resultData;
    }

    /**
     * func listAllFeedbacks.
     *
     * @see hu.obratix.userfeedback.service.UserFeedbackServiceRestInterface#listAllFeedbacks(java.lang.String)
     * @param category _
     * @return _
     * @throws SQLException _
     */
    protected List<UserFeedbackVO> listAllFeedbacks(String category) throws SQLException {
        // Passes the arguments straight to the proxy; nothing is cached or converted.
        List<UserFeedbackVO> result = rmUserFeedbackService.listAllFeedbacks(category);
        return result;
    }

    /**
     * func listMyFeedbacks.
     *
     * @see hu.obratix.userfeedback.service.UserFeedbackServiceRestInterface#listMyFeedbacks(java.lang.String,
     *      java.lang.String)
     * @param category _
     * @param deviceId _
     * @return _
     * @throws SQLException _
     */
    protected List<UserFeedbackVO> listMyFeedbacks(String category, String deviceId) throws SQLException {
        List<UserFeedbackVO> result = rmUserFeedbackService.listMyFeedbacks(category, deviceId);
        return result;
    }

    /**
     * func addFeedback.
     *
     * @param newFeedback _
     * @return _
     * @throws SQLException _
     * @see hu.obratix.userfeedback.service.UserFeedbackServiceRestInterface#addFeedback(java.lang.Object)
     */
    protected AddUserFeedbackResponseVO addFeedback(UserFeedbackAddVO newFeedback) throws SQLException {
        AddUserFeedbackResponseVO result;
        result = rmUserFeedbackService.addFeedback(newFeedback);
        return result;
    }

}
