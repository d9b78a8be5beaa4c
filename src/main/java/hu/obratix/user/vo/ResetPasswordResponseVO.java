/*
 * Password-reset response that adds an email field to the base ResponseVO; the one-argument
 * constructor passes an error code to the parent.
 */
package hu.obratix.user.vo;

import hu.obratix.core.vo.ResponseVO;

import java.io.Serializable;

public class ResetPasswordResponseVO extends ResponseVO implements Serializable {
	private static final long serialVersionUID = -1L;
	private String email;
	
	public ResetPasswordResponseVO() {
	}

	public ResetPasswordResponseVO(String errCode) {
		super(errCode);
	}

	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
}
