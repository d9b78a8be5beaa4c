/*
 * Service side of the team requests. For the getFavoriteTeams action, handleIntent puts the
 * favourite teams from the local database under CB_DATA in the intent's extras and returns that
 * bundle. Any other action returns the extras unchanged.
 */
package hu.obratix.nfl.modules.team.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.nfl.modules.team.db.TeamDbUtil;

import java.io.Serializable;
import java.sql.SQLException;

import org.codegist.crest.HttpException;

public class TeamService extends RestService implements IAndroidService {

    public TeamService() {
        super("TeamService");
    }

    @Override
    public Bundle handleIntent(Intent intent) throws HttpException,
	    SQLException {
	String action = intent.getAction();
	Bundle resultData = intent.getExtras();

	if ("getFavoriteTeams".equals(action)) {
	    // The returned List is cast to Serializable so that the Bundle accepts it.
	    resultData.putSerializable("CB_DATA",
		    (Serializable) TeamDbUtil.getFavouriteTeams(localDb));
	}
	return resultData;
    }

}
