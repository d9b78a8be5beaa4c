/*
 * Sends a vote for the poll option held in the model, choosing the path from the option's SMS
 * phone number and SMS text. If both are set, a messaging app is opened with the number and text
 * filled in. If both are null, the vote goes through PollServiceOperations, and the callback
 * either confirms the vote or steers the user to add a nickname or log in. If only one is set, a
 * toast is shown and no vote is sent. The view field is cast to Context, Activity and IBaseView,
 * so the assigned view must be all three, as PollOptionDetailView is.
 */
package hu.obratix.modules.poll.polloption.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.base.R;
import hu.obratix.modules.poll.client.PollDetailsActivity;
import hu.obratix.modules.poll.rest.PollServiceOperations;
import hu.obratix.modules.userprofile.client.IAddNickNameView;
import hu.obratix.modules.userprofile.client.ILoginView;
import hu.obratix.poll.vo.PollOptionUpdateResponseVO;

import roboguice.RoboGuice;

public class PollOptionDetailPresenter extends BasePresenter<PollOptionDetailModel, Void> implements IPollOptionDetailPresenter{

    /**
     * Stays null until initAfterAssign runs, and the non-SMS branch of updatePollOption
     * dereferences it.
     */
    private PollServiceOperations pollOperations;

    protected void initAfterAssign() {
        // The view doubles as the Context for the service calls, so it must be an Android Context.
        pollOperations = new PollServiceOperations((Context) view);
    }

    public void updatePollOption() {
        // Both checks use null only, so a blank but non-null number and text still take the SMS
        // path.
        if (model.getPollVO().getSmsPhoneNumber() != null && model.getPollVO().getSmsText() != null) {//If the poll is Sms
            // An sms: URI with ACTION_VIEW opens a messaging app addressed to the number, and
            // sms_body fills in the message. Request code 1 is the value
            // PollOptionDetailView.onActivityResult checks for.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + model.getPollVO().getSmsPhoneNumber()));
            sendIntent.putExtra("sms_body", model.getPollVO().getSmsText());
            ((Activity) view).startActivityForResult(sendIntent, 1);
        } else if (model.getPollVO().getSmsPhoneNumber() == null && model.getPollVO().getSmsText() == null)//WithoutSms
        {
            // Used only to read the device id sent along with the option id.
            final ObratixPrefs obratixPrefs = new ObratixPrefs();
            // The request is handed to the poll service, and its outcome comes back later through
            // receiveResult or handleUserError.
            pollOperations.updatePollOption(obratixPrefs.getDeviceId((Context) view), model.getPollVO().getId(), new DefaultCallback<PollOptionUpdateResponseVO>() {
                @Override
                public void receiveResult(final Bundle resultData, final PollOptionUpdateResponseVO vo) {
                    // Only a successful response is examined. getVoted then chooses between the
                    // closeable success message and the msg_poll notice.
                    if (vo.isSuccess()) {
                        if (vo.getVoted()) {
                            ((IBaseView) view).showCloseableInfo(R.string.msg_vote_success, new ICallback() {
                                @Override
                                public void callback() {
                                    // The updated poll goes under modified_poll_vo with
                                    // SUCCESS_VOTE_RESULT, for the activity that launched this
                                    // screen to read.
                                    Intent i = new Intent();
                                    i.putExtra("modified_poll_vo", vo.getPollVo());
                                    ((Activity) view).setResult(PollDetailsActivity.SUCCESS_VOTE_RESULT, i);
                                    // This runs only after the user closes the info dialog, so the
                                    // result is set before the screen finishes.
                                    viewManager.finishActual();
                                }
                            });
                        } else {
                            ((IBaseView) view).showNotification(R.string.msg_poll);
                        }
                    }
                }

                @Override
                public boolean handleUserError(String errorkey, String errorText) {
                    // Server error keys are compared with string resource texts, so a resource
                    // must match the key the server sends exactly.
                    if (errorkey.equals(((Context) view).getResources().getString(R.string.ServerError_nick_name_required))) {
                        DialogUtil.showConfirmWarningNotification((Context) view, R.string.need_nick_name_title, R.string.need_nick_name_to_poll, R.string.btn_add_nick_name, -1, new ICallback() {
                            public void callback() {
                                // The injector builds the instance bound to IAddNickNameView only
                                // to learn its concrete class, which is then started as an
                                // activity.
                                Class<?> clazz = RoboGuice.getInjector((Context) view).getInstance(IAddNickNameView.class).getClass();
                                Intent intent;
                                intent = new Intent((Context) view, clazz);
                                ((Activity) view).startActivity(intent);
                            }
                        },null);
                    } else if (errorkey.equals(((Context) view).getResources().getString(R.string.ServerError_poll_need_login))) {
                        // Same pattern as the nickname case, but the dialog offers login and the
                        // ILoginView binding supplies the activity class.
                        DialogUtil.showConfirmWarningNotification((Context) view, R.string.need_login_title, R.string.need_login_to_poll, R.string.btn_login, -1, new ICallback() {
                            public void callback() {
                                Class<?> clazz = RoboGuice.getInjector((Context) view).getInstance(ILoginView.class).getClass();
                                Intent intent;
                                intent = new Intent((Context) view, clazz);
                                ((Activity) view).startActivity(intent);
                            }
                        },null);
                    } else {
                        return false;
                    }
                    // Returns true only for the keys matched by one of the branches.
                    return true;
                }
            });
        }else{//SMS number or  text does not exist
            // Reached when exactly one of number and text is null. No request is made, and a fixed
            // long toast is shown.
            Toast.makeText((Context) view, "Nem sikerült a szavazás, mert hiányzik a telefonszám, vagy a szöveg", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both lifecycle hooks are empty; the presenter holds nothing to start or release.
     */
    @Override
    public void viewResumed() {
    }

    @Override
    public void viewPaused() {
    }

}
