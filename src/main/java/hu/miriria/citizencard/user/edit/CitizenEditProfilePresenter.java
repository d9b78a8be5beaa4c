/*
 * Drives the edit-profile screen by creating the user service clients from the view, loading the
 * signed-in user into the model and sending the edited user to the server. initAfterAssign() must
 * run before initModel() or editProfile(), because both use the clients it creates. A successful
 * save shows a closeable message and closes the screen afterwards; a failed save shows a toast.
 */
package hu.miriria.citizencard.user.edit;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.IBaseView;
import hu.obratix.android.view.ICallback;
import hu.obratix.core.vo.JpaResponse;
import hu.obratix.core.vo.UserVo;
import hu.obratix.modules.user.rest.UserServiceOperations;
import hu.obratix.modules.userprofile.client.EditProfileModel;
import hu.obratix.modules.userprofile.client.EditProfilePresenter;
import hu.obratix.modules.userprofile.db.LoginData;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.modules.userprofile.rest.UserOperations;
import hu.obratix.user.intf.IUser;
import hu.miriria.citizencard.R;

/**
 * A {@link EditProfilePresenter} implementációja.
 * 
 * @see hu.obratix.modules.userprofile.client.EditProfilePresenter
 */
public class CitizenEditProfilePresenter extends EditProfilePresenter {

	private UserServiceOperations userServiceOperations;
	private UserOperations userOperations;
	
	/**
	 * Holds the identifier of the signed-in user, read under LoginData.ACTUAL_USER.
	 */
	private LoginPrefs prefs = new LoginPrefs();
	
	@Override
	public void initAfterAssign() {
		// The view is cast to Context, so the bound view has to be an Android Context, such as an
		// Activity, or this cast throws.
		userServiceOperations = new UserServiceOperations((Context)view);
		userOperations = new UserOperations((Context)view);
	}
	
	@Override
	public void initModel() {
		// Uses an empty string when no current user is stored, and fetches the user
		// asynchronously; the model is filled and the view redrawn only when the callback arrives.
		userServiceOperations.getUser(prefs.getString((Context)view, LoginData.ACTUAL_USER, ""), new DefaultCallback<UserVo>() {
            @Override public void receiveResult(Bundle result, UserVo resp) {
            	((EditProfileModel)model).setUser(resp);
                view.refreshView();
            }
        });
    }

	@Override
	public void viewPaused() {
		
	}

	@Override
	public void viewResumed() {
		
	}

	@Override
	public void getDialog(int dialogId, Context context) {
		
	}

	@Override
	public void cancel() {
		viewManager.finishActual();		
	}

	@Override
	public void editFinished() {
		
	}

	@Override
	public void editProfile() {
		// Sends the user object the view placed in the model; the outcome arrives later in the
		// callback.
		final UserVo user = (UserVo) model.getUser();
        userOperations.editUser(user, new DefaultCallback<JpaResponse<IUser>>() {
            @Override public void receiveResult(Bundle resultData, JpaResponse<IUser> resp) {
                // Only a successful response leads to editSuccess; otherwise the user is told the changes were not saved.
                if(resp != null && resp.isSuccess()) {
                    editSuccess();
                } else {
                    Toast.makeText((Context) view, "A profil módosítása nem sikerült.", Toast.LENGTH_LONG).show();
                }
            }
        });
	}

	@Override
	public void editSuccess() {
        ((IBaseView) view).showCloseableInfo(R.string.msg_modify_profile_success, new ICallback() {
            @Override public void callback() {
            	// The screen closes only after the user dismisses the success message.
            	viewManager.finishActual();
            }
        });
    }
}
