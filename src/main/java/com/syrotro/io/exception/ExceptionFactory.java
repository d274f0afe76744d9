/*
 * Converts a throwable from a network call into an ApiException carrying a numeric code and a
 * message. Connection failures share CONNECT_ERROR and Gson parse failures get PARSE_ERROR. A
 * ServerException keeps the server's code, parsed as an int. An HTTP error first tries to read a
 * server error object from its error body. Anything else falls back to UNKNOWN.
 */
package com.syrotro.io.exception;

import retrofit2.HttpException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

public class ExceptionFactory {

    /**
     * Local codes are chained from 1000: UNKNOWN is 1000, PARSE_ERROR is 1001 and CONNECT_ERROR is
     * 1002.
     */
    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = UNKNOWN + 1;
    private static final int CONNECT_ERROR = PARSE_ERROR + 1;

    public static ApiException create(Throwable throwable) {
        com.syrotro.io.exception.ApiException ex = null;
        // Order matters: ConnectException is a subclass of SocketException, so it is tested first
        // to get its own message.
        if (throwable instanceof ConnectException) {
            ex = new com.syrotro.io.exception.ApiException(throwable, CONNECT_ERROR, "Connect error");
        } else if (throwable instanceof SocketException) {
            ex = new com.syrotro.io.exception.ApiException(throwable, CONNECT_ERROR, "Connect time out error");
        } else if (throwable instanceof UnknownHostException) {
            ex = new com.syrotro.io.exception.ApiException(throwable, CONNECT_ERROR, "Unknow host error");
        } else if (throwable instanceof JsonParseException) {
            ex = new com.syrotro.io.exception.ApiException(throwable, PARSE_ERROR, "Parse error");
        } else if (throwable instanceof com.syrotro.io.exception.ServerException) {
            com.syrotro.io.exception.ServerException resultException = (com.syrotro.io.exception.ServerException) throwable;
            // The server code is a String and must be a decimal integer; otherwise
            // Integer.parseInt throws NumberFormatException, which is not caught here.
            ex = new com.syrotro.io.exception.ApiException(resultException, Integer.parseInt(resultException.code), resultException.msg);
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // The error body holds the raw text of the server's error reply.
            ResponseBody body = httpException.response().errorBody();
            if (body != null) {
                try {
                    // The body is parsed as a ServerException, whose alternate JSON names accept
                    // both code/msg and errorCode/errorMessage. An empty body makes fromJson
                    // return null, and the following field access throws; that lands in the catch,
                    // as do non-JSON text and non-numeric codes.
                    com.syrotro.io.exception.ServerException resultException = new Gson().fromJson(body.string(),
                            com.syrotro.io.exception.ServerException.class);
                    ex = new com.syrotro.io.exception.ApiException(resultException, Integer.parseInt(resultException.code), resultException.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Falls back to the HTTP status as the code, e.g. a 404 reply becomes code 404
                    // with message "HTTP Exception".
                    ex = new com.syrotro.io.exception.ApiException(throwable, httpException.code(), "HTTP Exception");
                }
            } else {
                ex = new com.syrotro.io.exception.ApiException(throwable, httpException.code(), "HTTP Exception");
            }
        } else {
            ex = new ApiException(throwable, UNKNOWN, "unknow error");
        }
        return ex;
    }

}
