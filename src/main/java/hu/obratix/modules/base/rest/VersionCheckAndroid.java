/*
 * Runs the version check inside a RestService. onCreate gets the REST proxy from
 * serverAccessManager, and handleIntent reads the call arguments from the intent extras, calls the
 * server and puts the response back into the same bundle. onCreate must run before handleIntent,
 * because rmVersionCheck stays null until then.
 */
package hu.obratix.modules.base.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;
import hu.obratix.core.vo.ResponseVO;

import java.sql.SQLException;

import org.codegist.crest.HttpException;

public class VersionCheckAndroid extends RestService implements IAndroidService {

	protected VersionCheckRestMethods rmVersionCheck;

	public VersionCheckAndroid() {
		super("VersionCheck");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		rmVersionCheck = serverAccessManager.getRestMethods(VersionCheckRestMethods.class);
	}

	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
		// handle intent methods, based on intent action
		final String action = intent.getAction();

		// The extras bundle also serves as the result, so the caller gets its own arguments back
		// along with CB_DATA.
		Bundle resultData = intent.getExtras();

		if ("checkVersion".equals(action)) {
			// Bundle.getInt yields 0 when the key is absent.
			final Integer clientDataModelNumber = resultData.getInt("clientDataModelNumber");
			final String deviceId = resultData.getString("deviceId");
			final DeviceOS deviceOs = (DeviceOS) resultData.getSerializable("deviceOs");
			final DeviceType deviceType = (DeviceType) resultData.getSerializable("deviceType");
			final ResponseVO result = rmVersionCheck.checkVersion(clientDataModelNumber, deviceId, deviceOs, deviceType);
			resultData.putSerializable("CB_DATA", result);
		}

		return resultData;
	}
}
