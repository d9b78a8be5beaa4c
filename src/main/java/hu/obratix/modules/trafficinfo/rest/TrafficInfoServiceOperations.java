/*
 * Caller side of the traffic info call: getTrafficInfo builds an intent for the "getTrafficInfo"
 * action carrying the callback. It adds the area id under the "areaId" key that
 * TrafficInfoServiceAndroid.handleIntent reads, then starts that service.
 */
package hu.obratix.modules.trafficinfo.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.trafficinfo.vo.TrafficInfoVO;

import java.util.List;

public class TrafficInfoServiceOperations extends AndroidOperations {

	public TrafficInfoServiceOperations(Context context) {
		super(context, TrafficInfoServiceAndroid.class);
	}

	public void getTrafficInfo(Long areaId,
			DefaultCallback<List<TrafficInfoVO>> callback) {
		Intent intent = createIntent("getTrafficInfo", callback);
		intent.putExtra("areaId", areaId);
		startService(intent);
	}

}
