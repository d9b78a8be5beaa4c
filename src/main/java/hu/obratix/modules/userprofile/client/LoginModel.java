package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.BaseModel;

public class LoginModel extends BaseModel {

    private static final long serialVersionUID = 1L;
    /**
     * The result code of the last activity that returned to the screen; 0 until one does.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
