package hu.obratix.android.exception;

/**
 * Thrown by a service when it has no result to give. The code is shown to the user as the
 * ServerError_&lt;code&gt; string, like a server's error code.
 */
public class NoResultException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String code;

	public NoResultException(final String code) {
		super(code);
		this.code = code;
	}

	public NoResultException(final String code, final String detail) {
		super(code + ": " + detail);
		this.code = code;
	}

	public String getCode() {
		return code;
	}

}
