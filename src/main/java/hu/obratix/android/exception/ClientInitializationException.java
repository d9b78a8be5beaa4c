/*
 * Unchecked exception that carries only a message, for failures while setting up a client.
 */
package hu.obratix.android.exception;

public class ClientInitializationException extends RuntimeException {

	private static final long serialVersionUID = -7574791775958816289L;

	public ClientInitializationException(final String msg) {
		super(msg);
	}

}
