package hu.obratix.core.vo;

import java.io.Serializable;

/**
 * Base of the server's answers. The answer is a success when it carries no error code; RestService
 * shows a failed one as the string ServerError_&lt;errCode&gt;.
 */
public class ResponseVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String errCode;

	public ResponseVO() {
	}

	/**
	 * An error answer with the given code.
	 */
	public ResponseVO(String errCode) {
		this.errCode = errCode;
	}

	public boolean isSuccess() {
		return errCode == null;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
}
