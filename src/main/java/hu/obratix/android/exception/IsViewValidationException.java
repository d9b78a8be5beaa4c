/*
 * Unchecked validation exception that keeps a reference to the Android view that failed, so
 * handlers can point at it.
 */
package hu.obratix.android.exception;

import android.view.View;

public class IsViewValidationException extends RuntimeException {

    private static final long serialVersionUID = -6394473910079426498L;

    private final View view;

    public IsViewValidationException(final View view, final String txt) {
        super(txt);
        this.view = view;
    }

    /**
     * Returns only the message, so showing the exception gives plain text.
     */
    @Override
    public String toString() {
        return getMessage();
    }

    /**
     * @return the view
     */
    public View getView() {
        return view;
    }
}
