/*
 * Holds one file's outcome from a FileOptHelper operation; copy results leave destName unset, so
 * it stays null.
 */
package com.syrotro.office.home.util;

import androidx.annotation.NonNull;

public class FileOptResponse {
    public String type;
    public String srcPath;
    public String destPath;
    public String destName;
    public boolean success;

    @NonNull
    @Override
    public String toString() {
        return "操作" + type + ":" + success + "(" + srcPath + " -> " + destPath + ")";
    }
}
