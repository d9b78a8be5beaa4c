/*
 * Client-side entry points for poll requests. Each method builds an intent for PollServiceAndroid
 * with createIntent, passing the action name and the callback. It adds the arguments as extras
 * under the keys handleIntent reads and starts the service. The callback later receives whatever
 * the service stored as its result.
 */
package hu.obratix.modules.poll.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.poll.vo.PollListItem;
import hu.obratix.poll.vo.PollOptionUpdateResponseVO;
import hu.obratix.poll.vo.PollVO;

import java.util.List;

public class PollServiceOperations extends AndroidOperations {

    public PollServiceOperations(final Context context) {
        super(context, PollServiceAndroid.class);
    }

    public void getPollList(final DefaultCallback<List<PollListItem>> callback) {
        // The action string must equal the one tested in PollServiceAndroid.handleIntent.
        final Intent intent = createIntent("getPollList", callback);
        startService(intent);
    }

    public void getPollDetails(final String deviceId,
                               final Long pollId,
                               final DefaultCallback<PollVO> callback) {

        final Intent intent = createIntent("getPollDetails", callback);
        intent.putExtra("deviceId", deviceId);
        // A Long argument selects putExtra's Serializable overload. getLong reads the value back,
        // and a null id comes back as -1.
        intent.putExtra("pollId", pollId);

        startService(intent);
    }

    public void updatePollOption(final String deviceId,
                                 final Long pollOptionId,
                                 final DefaultCallback<PollOptionUpdateResponseVO> callback) {

        final Intent intent = createIntent("updatePollOption", callback);
        intent.putExtra("deviceId", deviceId);
        // Same boxing as pollId above; the service reads it under pollOptionId with -1 as the
        // default.
        intent.putExtra("pollOptionId", pollOptionId);

        startService(intent);
    }

}
