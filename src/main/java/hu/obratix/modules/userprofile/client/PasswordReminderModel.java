package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.BaseModel;

public class PasswordReminderModel extends BaseModel {

    private static final long serialVersionUID = 1L;
    private String oldEmail;

    public String getOldEmail() {
        return oldEmail;
    }

    public void setOldEmail(String oldEmail) {
        this.oldEmail = oldEmail;
    }
}
