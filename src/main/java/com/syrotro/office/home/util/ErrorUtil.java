/*
 * Turns an exception from networking, downloading or JSON parsing into a user-facing message built
 * from string resources. An HTTP error gets a per-status text wrapped in a common final template.
 * Transport, download and malformed-JSON failures map to fixed network or server texts. Any other
 * throwable falls back to its own getMessage, which may be null. The first matching instanceof
 * branch wins, so the order of the else-if chain decides how subclass exceptions are worded.
 */
package com.syrotro.office.home.util;

import android.content.Context;

import retrofit2.HttpException;
import com.google.gson.JsonSyntaxException;
import com.syrotro.io.exception.IFileDownLoadException;
import com.syrotro.io.exception.YozoErrorException;
import com.syrotro.office.home.ui.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public class ErrorUtil {

    public static String getMessage(Throwable throwable, Context context) {
        String message = throwable.getMessage();
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            String errorMsg = httpException.message();
            // Codes 202, 400, 401, 403, 404, 500, 502, 503 and 504 have their own resource. Any
            // other code, say 418 with reason Teapot, is shown as 418-(Teapot） using the reason
            // from message().
            int code = httpException.code();
            String codeStr;
            switch (code) {
                case 401:
                    codeStr = context.getString(R.string.http_exception_401);
                    break;
                case 403:
                    codeStr = context.getString(R.string.http_exception_403);
                    break;
                case 404:
                    codeStr = context.getString(R.string.http_exception_404);
                    break;
                case 400:
                    codeStr = context.getString(R.string.http_exception_400);
                    break;
                case 500:
                    codeStr = context.getString(R.string.http_exception_500);
                    break;
                case 502:
                    codeStr = context.getString(R.string.http_exception_502);
                    break;
                case 503:
                    codeStr = context.getString(R.string.http_exception_503);
                    break;
                case 504:
                    codeStr = context.getString(R.string.http_exception_504);
                    break;
                case 202:
                    codeStr = context.getString(R.string.http_exception_202);
                    break;
                default:
                    codeStr = code + "-" + "(" + errorMsg + "）";
                    break;
            }
            // Every HTTP case ends here, so the per-code text never appears alone but always
            // inside the final template.
            message = context.getString(R.string.http_exception_final_err_msg, codeStr);
        } else if (throwable instanceof SSLHandshakeException) {
            // Only the handshake case appends the exception's own detail after the generic network
            // text.
            message = context.getString(R.string.network_exception) + ":" + throwable.getMessage();
        } else if (throwable instanceof UnknownHostException) {
            message = context.getString(R.string.dns_error_pls_check_network);
        } else if (throwable instanceof ConnectException || throwable instanceof SocketTimeoutException || throwable instanceof SocketException) {
            message = context.getString(R.string.network_exception);
        } else if (throwable instanceof YozoErrorException) {
            // This exception's text is shown unchanged, so whoever throws it supplies the wording
            // the user reads.
            message = throwable.getMessage();
        } else if (throwable instanceof IFileDownLoadException) {
            message = context.getString(R.string.yozo_ui_file_dowanload_fail);
        } else if (throwable instanceof JsonSyntaxException) {
            /*
             * Json数据解析失败时按照500提示
             * */
            message = context.getString(R.string.http_exception_500);
        }
        // Throwables matched by no branch keep the getMessage value read at the start, which can
        // be null.
        return message;
    }

}
