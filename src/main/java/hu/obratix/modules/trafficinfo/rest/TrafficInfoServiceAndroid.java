/*
 * Service side of the traffic info call. onCreate obtains the REST method proxy from
 * serverAccessManager, and handleIntent serves the "getTrafficInfo" action by calling it with the
 * intent's area id. It stores the result under "CB_DATA" in the extras bundle it returns.
 */
package hu.obratix.modules.trafficinfo.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;

import java.io.Serializable;
import java.sql.SQLException;

import org.codegist.crest.HttpException;

/**
 * Webservice client class for TrafficInfoService
 */
public class TrafficInfoServiceAndroid extends RestService implements IAndroidService {

	protected TrafficInfoServiceRestMethods rmTrafficInfoService;

	/**
	 * Constructs a Service
	 */
	public TrafficInfoServiceAndroid() {
		super("TrafficInfoService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// handleIntent relies on onCreate having run, since this proxy is set only here.
		rmTrafficInfoService = serverAccessManager
				.getRestMethods(TrafficInfoServiceRestMethods.class);
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
		String action = intent.getAction();
		Bundle resultData = intent.getExtras();
		// Any other action returns the extras unchanged, and an area id missing from the extras
		// reads as -1.
		if ("getTrafficInfo".equals(action)) {
			Long areaId = resultData.getLong("areaId", -1L);
			resultData.putSerializable("CB_DATA",
					(Serializable) rmTrafficInfoService.getTrafficInfo(areaId));
		}
		return resultData;
	}
}
