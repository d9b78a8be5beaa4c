/*
 * Serializable form state for the change-password screen. It holds the old, new and confirmation
 * passwords typed in, and a genpass flag that marks a pending reset token taken from a link. It
 * also holds that token.
 */
package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.BaseModel;

public class ChangePasswordModel extends BaseModel {

    /**
     * Fixed version id; changing it stops previously saved instances of this model from
     * deserializing.
     */
    private static final long serialVersionUID = 4904226898185009085L;
    private String oldPasswd;
    private String newPasswd;
    private String confimPasswd;
    /**
     * Set to true only when a link supplies a token, and cleared by the presenter once a reset
     * reply arrives.
     */
    private boolean genpass = false;
    private String passwordResetToken;

    public String getOldPasswd() {
        return oldPasswd;
    }

    public void setOldPasswd(String oldPasswd) {
        this.oldPasswd = oldPasswd;
    }

    public String getNewPasswd() {
        return newPasswd;
    }

    public void setNewPasswd(String newPasswd) {
        this.newPasswd = newPasswd;
    }

    public String getConfimPasswd() {
        return confimPasswd;
    }

    public void setConfimPasswd(String confimPasswd) {
        this.confimPasswd = confimPasswd;
    }

    public boolean isGenpass() {
        return genpass;
    }

    public void setGenpass(boolean genpass) {
        this.genpass = genpass;
    }

    public String getPasswordResetToken() {
        return passwordResetToken;
    }

    public void setPasswordResetToken(String passwordResetToken) {
        this.passwordResetToken = passwordResetToken;
    }
}
