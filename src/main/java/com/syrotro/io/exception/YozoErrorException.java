/*
 * An unchecked exception that wraps a YozoErrorResponse and reports that response's msg as its
 * message. The response must be non-null, since getMessage reads it directly.
 */
package com.syrotro.io.exception;

import androidx.annotation.NonNull;

import com.syrotro.io.remote.bean.response.YozoErrorResponse;

public class YozoErrorException extends RuntimeException {

    private final YozoErrorResponse errorResponse;

    public YozoErrorException(@NonNull YozoErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public YozoErrorResponse getErrorResponse() {
        return errorResponse;
    }

    @Override
    public String getMessage() {
        return errorResponse.msg;
    }
}
