package hu.obratix.modules.userprofile.client;

import hu.obratix.android.view.BaseModel;

public class AddNickNameModel extends BaseModel {

    private static final long serialVersionUID = 1L;
    private String nickName;
    private boolean anonymus;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isAnonymus() {
        return anonymus;
    }

    public void setAnonymus(boolean anonymus) {
        this.anonymus = anonymus;
    }
}
