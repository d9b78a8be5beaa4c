/*
 * Serializable model holding the single IUserExt being edited; it is null until setUser is called.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.user.intf.IUserExt;

public class EditProfileModel extends BaseModel {

    private static final long serialVersionUID = 943830784316176745L;
    private IUserExt user;

    public IUserExt getUser() {
        return user;
    }

    public void setUser(IUserExt user) {
        this.user = user;
    }

}
