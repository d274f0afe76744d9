package emo.fc.log;

import android.util.Log;

/** Document engine stand-in: logs an exception of the file writers. */
public class ErrorLogger {
    public static void logException(Exception e) {
        Log.e("ErrorLogger", "file writing failed", e);
    }
}
