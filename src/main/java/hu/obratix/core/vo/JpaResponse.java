package hu.obratix.core.vo;

import java.io.Serializable;

/**
 * Answer of a server-side save or query, T being the type it was about. success is false until set.
 */
public class JpaResponse<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean success;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Marks the answer successful.
	 */
	public void setSuccess() {
		this.success = true;
	}
}
