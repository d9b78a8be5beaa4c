package hu.obratix.modules.userfeedback.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.userfeedback.vo.AddUserFeedbackResponseVO;
import hu.obratix.userfeedback.vo.UserFeedbackAddVO;
import hu.obratix.userfeedback.vo.UserFeedbackVO;

import java.util.List;

public class UserFeedbackServiceOperations extends AndroidOperations {

    /**
     * Konstruktor.
     *
     * @param context context.
     */
    public UserFeedbackServiceOperations(Context context) {
        super(context, IUserFeedbackServiceAndroid.class);
    }

    /**
     * Starts UserFeedbackServiceRestInterface.listAllFeedbacks() in the service.
     *
     * @param category parameter
     * @param cb       callback method
     */
    public void listAllFeedbacks(String category, DefaultCallback<List<UserFeedbackVO>> cb) {
        Intent intent = createIntent("listAllFeedbacks", cb);
        intent.putExtra("category", category);
        startService(intent);
    }

    /**
     * Starts UserFeedbackServiceRestInterface.listMyFeedbacks() in the service.
     *
     * @param category parameter
     * @param deviceId parameter
     * @param cb       callback method
     */
    public void listMyFeedbacks(String category, String deviceId, DefaultCallback<List<UserFeedbackVO>> cb) {
        Intent intent = createIntent("listMyFeedbacks", cb);
        intent.putExtra("category", category);
        intent.putExtra("deviceId", deviceId);
        startService(intent);
    }

    /**
     * Starts UserFeedbackServiceRestInterface.addFeedback() in the service.
     *
     * @param newFeedback parameter
     * @param cb          callback method
     */
    public void addFeedback(UserFeedbackAddVO newFeedback, DefaultCallback<AddUserFeedbackResponseVO> cb) {
        Intent intent = createIntent("addFeedback", cb);
        intent.putExtra("newFeedback", newFeedback);
        startService(intent);
    }

}
