/*
 * Background REST service that answers the getAlerts intent action by calling getAlerts. It
 * returns the result in the intent's own extras under CB_DATA. getAlerts here only throws, so a
 * subclass must override it.
 */
package hu.obratix.modules.alert.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.alert.vo.AlertVO;
import hu.obratix.android.service.RestService;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.HttpException;

public class AlertServiceAndroid extends RestService implements IAlertServiceAndroid {

    public AlertServiceAndroid() {
        super("AlertService");
    }

    protected AlertServiceRestMethods rmAlertService;

    @Override
    public void onCreate() {
        super.onCreate();
        // The REST proxy is built once per service creation, after super.onCreate().
        rmAlertService = serverAccessManager.getRestMethods(AlertServiceRestMethods.class);
    }

    @Override
    public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
        String operation = intent.getAction();
        Bundle returnValue = intent.getExtras();
        if ("getAlerts".equals(operation)) {
            // A missing fromTime is read as -1; other actions return the extras untouched.
            Long fromTime = returnValue.getLong("fromTime", -1L);
            returnValue.putSerializable("CB_DATA", (Serializable) getAlerts(fromTime));
        }
        return returnValue;
    }


    protected List<AlertVO> getAlerts(final Long pm_fromTime) throws SQLException {
        throw new UnsupportedOperationException("getAlerts");
    }

}
