package hu.obratix.user.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

public class FacebookRegResponseVO extends ResponseVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
