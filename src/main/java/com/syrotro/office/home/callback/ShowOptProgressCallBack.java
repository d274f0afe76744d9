package com.syrotro.office.home.callback;

/**
 * Progress of a local copy or move, reported by FileOptHelper per file.
 */
public interface ShowOptProgressCallBack {
    /** A new file starts; the progress goes back to 0. */
    void initProgress(String fileName);

    /** Percent (0-100) of the current file written. */
    void updateProgress(Float progress);
}
