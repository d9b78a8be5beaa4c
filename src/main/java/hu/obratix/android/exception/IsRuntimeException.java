/*
 * Unchecked exception whose toString returns only the message, without the class name prefix.
 */
package hu.obratix.android.exception;

public class IsRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -1752575555561387931L;

    public IsRuntimeException(final String txt) {
        super(txt);
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
