/*
 * Client-side entry point that packs the version-check arguments into an intent for
 * VersionCheckAndroid and starts that service, with the callback attached through createIntent.
 * The extra keys must match the ones VersionCheckAndroid.handleIntent reads.
 */
package hu.obratix.modules.base.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.service.RestService;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.core.enumeration.DeviceOS;
import hu.obratix.core.enumeration.DeviceType;
import hu.obratix.core.vo.ResponseVO;

@Deprecated
public class VersionCheckOperations extends AndroidOperations {

	public VersionCheckOperations(final Context context) {
		super(context, VersionCheckAndroid.class);
	}

	public void checkVersion(final Integer clientDataModelNumber, final String deviceId, final DeviceOS deviceOs,
			final DeviceType deviceType, final DefaultCallback<ResponseVO> callback) {
		// The action string selects the checkVersion branch in VersionCheckAndroid.handleIntent.
		final Intent intent = createIntent("checkVersion", callback);

		// no progressbar
		intent.putExtra(RestService.RestAttrib.NO_PROGRESS_DIALOG.name(), true);
		intent.putExtra("clientDataModelNumber", clientDataModelNumber);
		intent.putExtra("deviceId", deviceId);
		// Enum values travel as Serializable extras and are cast back on the service side.
		intent.putExtra("deviceOs", deviceOs);
		intent.putExtra("deviceType", deviceType);

		startService(intent);
	}
}
