package hu.obratix.android.exception;

/**
 * This exception type is thrown when user want to use action in offline mode
 **/
public class OfflineException extends RuntimeException {

	private static final long serialVersionUID = 1L;

}
