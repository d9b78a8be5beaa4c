/*
 * Client-side starter for the alert service: getAlerts packs the start time and location list into
 * an intent with action getAlerts and starts the service. The result later reaches the given
 * callback.
 */
package hu.obratix.modules.alert.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.alert.vo.AlertVO;
import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.poi.vo.LocationVO;

import java.io.Serializable;
import java.util.List;

public class AlertServiceOperations extends AndroidOperations {

    public AlertServiceOperations(Context context) {
        super(context, IAlertServiceAndroid.class);
    }

    public void getAlerts(final Long fromTime, final List<LocationVO> locations, final DefaultCallback<List<AlertVO>> callback) {
        final Intent intent = createIntent("getAlerts", callback);
        intent.putExtra("fromTime", fromTime);
        // Null is stored as a null extra.
        intent.putExtra("locationList", (Serializable) locations);
        startService(intent);
    }

}
