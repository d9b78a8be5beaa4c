/*
 * Starts the ranking service with a named action, the weekly flag and the caller's callback.
 */
package hu.obratix.nfl.modules.poll.ranking.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.poll.vo.PollRankResponseVO;

public class NFLRankingOperations extends AndroidOperations {

    public NFLRankingOperations(final Context context) {
        super(context, NFLRankingService.class);
    }

    public void getRankingList(boolean weekly, final DefaultCallback<PollRankResponseVO> callback) {
        // The action name and the "weekly" extra key must match what NFLRankingService reads,
        // otherwise the service returns the extras without fetching anything.
        final Intent intent = createIntent("getRankingList", callback);
        intent.putExtra("weekly", weekly);
        startService(intent);
    }

}
