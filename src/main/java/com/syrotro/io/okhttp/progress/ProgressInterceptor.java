/*
 * Wraps each response body so that reading it reports progress to a ProgressCallback. intercept
 * lets the request go on, then swaps the body for a ProgressResponseBody. On its first source()
 * call, that body builds a counting source around the original one. Each read through it adds to a
 * running byte count and reports percent, bytes read and content length.
 */
package com.syrotro.io.okhttp.progress;

import com.syrotro.io.callback.ProgressCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Network interceptor that reports how much of a response body has been read.
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressCallback callback;

    public ProgressInterceptor(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // A response without a body, or with no callback to notify, passes through unchanged.
        if (response.body() == null || callback == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body(), callback)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final ProgressCallback callback;
        /**
         * Built once and kept, so every caller of source() shares one byte count.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        long total = body.contentLength();
                        if (n != -1) {
                            read += n;
                        }
                        // With a known length, percent is read*100/total, so 512 of 2048 bytes
                        // gives 25. With length -1 or 0, percent stays 0 until the read that
                        // returns -1 (end of stream), which reports 100.
                        int percent = total > 0 ? (int) (read * 100 / total) : (n == -1 ? 100 : 0);
                        // Runs on every read, including that final -1 read.
                        callback.onProgress(percent, read, total);
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
