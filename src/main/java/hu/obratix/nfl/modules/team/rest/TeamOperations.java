/*
 * Client side of the team requests. getFavoriteTeams packs the callback into an intent whose
 * action name is getFavoriteTeams and starts TeamService, which matches on that same string.
 */
package hu.obratix.nfl.modules.team.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.nfl.modules.team.db.Team;

import java.util.List;

public class TeamOperations extends AndroidOperations {
    public TeamOperations(final Context context) {
        super(context, TeamService.class);
    }

    public void getFavoriteTeams(final DefaultCallback<List<Team>> callback) {
        final Intent intent = createIntent("getFavoriteTeams", callback);
        startService(intent);
    }
}
