package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.BaseModel;

public class LoginModel extends BaseModel {

    private static final long serialVersionUID = 1L;
    /**
     * 2 while the screen is freshly opened (LoginFragment may log in automatically then); later
     * the result code of the last activity that returned to the screen.
     */
    private int status = 2;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
