package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class ErrorLog {
    public ErrorLog() {
    }
    public static void error(java.lang.Exception a0) {
    }
    public static void log(java.lang.String a0, java.lang.Object a1) {
    }
    public static void log(java.lang.Throwable a0) {
    }
    public static void print(java.lang.Exception a0) {
    }
}
