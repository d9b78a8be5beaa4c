/*
 * Background service registered under the name PollService that turns intents into REST calls.
 * onCreate gets the CRest proxy from serverAccessManager. handleIntent picks a call by the intent
 * action, reads the arguments from the extras, calls the proxy and stores the response under
 * CB_DATA. PollServiceOperations builds these intents, so action names and extra keys must match
 * on both sides.
 */
package hu.obratix.modules.poll.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.poll.vo.PollOptionUpdateResponseVO;
import hu.obratix.poll.vo.PollVO;

import java.io.Serializable;
import java.sql.SQLException;

import org.codegist.crest.HttpException;

public class PollServiceAndroid extends RestService implements IAndroidService {

    /**
     * Null until onCreate runs, so handleIntent depends on onCreate having completed.
     */
    protected PollServiceRestMethods rmPollService;

    public PollServiceAndroid() {
        super("PollService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rmPollService = serverAccessManager.getRestMethods(PollServiceRestMethods.class);
    }

    @Override
    public Bundle handleIntent(final Intent intent) throws HttpException, SQLException {
        final String action = intent.getAction();
        // The extras bundle is reused as the result, so the input arguments travel back next to
        // CB_DATA.
        final Bundle resultData = intent.getExtras();

        // The action checks are independent ifs, so an unknown action returns the extras
        // unchanged.
        if ("getPollList".equals(action)) {
            // The cast is needed because the proxy returns a List; the runtime list must be
            // serializable.
            resultData.putSerializable("CB_DATA", (Serializable) rmPollService.getPollList());
        }
        if ("getPollDetails".equals(action)) {
            final String deviceId = resultData.getString("deviceId");
            // A missing or null pollId reads as -1, which is then boxed to Long.
            final Long pollId = resultData.getLong("pollId", -1);
            final PollVO result = rmPollService.getPollDetails(deviceId, pollId);
            resultData.putSerializable("CB_DATA", result);
        }
        if ("updatePollOption".equals(action)) {
            final String deviceId = resultData.getString("deviceId");
            final Long pollOptionId = resultData.getLong("pollOptionId", -1);
            final PollOptionUpdateResponseVO result = rmPollService.updatePollOption(deviceId, pollOptionId);
            // Only this action sets MORE_PARALELL_PROCESS, and it sets it to false.
            resultData.putBoolean(RestAttrib.MORE_PARALELL_PROCESS.name(), false);
            resultData.putSerializable("CB_DATA", result);
        }
        return resultData;
    }

}
