package com.syrotro.io.callback;

/**
 * Progress of an upload or download: percent done (0-100), bytes so far, total bytes (-1 if
 * unknown).
 */
public interface ProgressCallback {
    void onProgress(int progress, long current, long total);
}
