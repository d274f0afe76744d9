package com.syrotro.io.exception;

/**
 * An error of a remote call with its code (server code, HTTP status or one of ExceptionFactory's)
 * and message.
 */
public class ApiException extends Exception {

    private final int errorCode;
    private final String errorMsg;

    public ApiException(Throwable cause, int errorCode, String errorMsg) {
        super(errorMsg, cause);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return errorMsg;
    }
}
