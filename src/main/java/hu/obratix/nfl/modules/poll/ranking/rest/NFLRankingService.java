/*
 * Serves ranking requests. On creation it builds a CRest client and the REST method set; for each
 * intent it dispatches on the action name, fetches the ranking and puts the response into the
 * returned extras bundle.
 */
package hu.obratix.nfl.modules.poll.ranking.rest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.poll.vo.PollRankResponseVO;

import java.sql.SQLException;

import org.codegist.crest.CRest;
import org.codegist.crest.HttpException;

public class NFLRankingService extends RestService implements
	IAndroidService {

    private NFLRankingRestMethods restMethods;

    public NFLRankingService() {
        super("NFLRankingService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final CRest createCRestClient = serverAccessManager
	        .createCRestClient();
        restMethods = serverAccessManager.getRestMethods(
	        NFLRankingRestMethods.class, createCRestClient);
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public Bundle handleIntent(final Intent intent) throws HttpException, SQLException {

        final String action = intent.getAction();
        // The incoming extras are reused as the result bundle, so the weekly flag travels back
        // along with the data.
        final Bundle resultData = intent.getExtras();

        if ("getRankingList".equals(action)) {
            // An absent extra reads as false, which selects the non-weekly ranking.
            boolean weekly = intent.getBooleanExtra("weekly", false);
            PollRankResponseVO result = restMethods.getRankingList(weekly);
            resultData.putSerializable("CB_DATA", result);
        }

        // Unknown actions return the extras untouched.
        return resultData;
    }

}
