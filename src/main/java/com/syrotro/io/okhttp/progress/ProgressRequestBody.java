/*
 * Streams a file as a request body and reports how much has been written. writeTo reads the file
 * at most SEGMENT bytes at a time straight into the sink's buffer. It flushes each chunk before
 * telling the callback the running total.
 */
package com.syrotro.io.okhttp.progress;

import com.syrotro.io.callback.ProgressCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file request body that reports how much of the file has been written to the connection.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int SEGMENT = 8192;

    private final MediaType contentType;
    private final File file;
    private final ProgressCallback callback;

    private ProgressRequestBody(MediaType contentType, File file, ProgressCallback callback) {
        this.contentType = contentType;
        this.file = file;
        this.callback = callback;
    }

    public static RequestBody create(MediaType contentType, File file, ProgressCallback callback) {
        return new ProgressRequestBody(contentType, file, callback);
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // Read from the file on each call, so writeTo's total matches the sent length only if the
        // file is unchanged in between.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT)) != -1) {
                written += read;
                sink.flush();
                if (callback != null) {
                    // When each read fills its 8192 bytes, a 20000-byte file reports 40, 81, then
                    // 100. A total of 0 reports 0 instead of dividing by zero.
                    callback.onProgress(total > 0 ? (int) (written * 100 / total) : 0, written, total);
                }
            }
        }
    }
}
