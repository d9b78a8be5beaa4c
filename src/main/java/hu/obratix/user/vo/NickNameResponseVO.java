package hu.obratix.user.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

public class NickNameResponseVO extends ResponseVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nickName;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
