package hu.obratix.serversync;

import android.content.Context;
import android.os.Bundle;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.ICallback;
import hu.obratix.institution.vo.UpdateInstitutionUserPrefVO;
import hu.obratix.modules.institution.rest.InstitutionServiceOperations;
import hu.obratix.modules.userprofile.db.LoginPrefs;

/**
 * SyncUserData
 *
 * felhasználó adatainak szinkronizálása
 *
 * @deprecated
 */
@Deprecated
public class SyncUserData implements AsyncChainItem {
	/**
	 * Tag
	 */
	private static final String TAG = "SyncUserData";


	/**
	 * Csak bejelentkezett felhasználó esetén fut.
	 *
	 * @param context
	 */
	public void doWork(Context context, final ICallback callback) {


		LoginPrefs prefs = new LoginPrefs();
		boolean userLoggedIn = prefs.isUserLoggedIn(context);

			// When no user is logged in, the callback is called at once, so a chain running this
			// item moves on.
			if (userLoggedIn) {

				// The preference list argument is passed as null.
				InstitutionServiceOperations operation = new InstitutionServiceOperations(context);



				////////////////////////////////////////////////////////////////////////////////////
				// START OPERATION
				operation.updateInstitutionUserPreferences(null, new DefaultCallback<UpdateInstitutionUserPrefVO>() {
					public void receiveResult(Bundle paramBundle,
					                          UpdateInstitutionUserPrefVO resp) {
						// The callback is null-checked, so this item can also be run with no
						// callback at all.
						if(callback!=null)
							callback.callback();
					}


					// The callback runs on error as well, so the outcome of the post does not
					// affect whether the chain continues.
					@Override
					public boolean handleError(GeneralError error, String message) {
						if(callback!=null)
							callback.callback();

						return true;
					}


				});
				////////////////////////////////////////////////////////////////////////////////////

			} else if (callback != null) {
				callback.callback();
			}
	}
}
