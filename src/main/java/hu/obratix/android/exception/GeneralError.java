/*
 * Fixed set of general error categories for classifying failures, including offline mode and
 * unimplemented features.
 */
package hu.obratix.android.exception;

public enum GeneralError {

    UNAUTHORIZED,
    SERVER_ERROR,
    URL_ERROR,
    TIMEOUT_ERROR,
    CONNECTION_PROBLEM,
    DATABASE_ERROR,
    UNKNOWN_ERROR,
    NOT_IMPLEMENTED,
    OFFLINE_MODE;
}
