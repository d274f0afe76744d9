package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class ErrorLog {
    public ErrorLog() {
    }
    public static void error(java.lang.Exception exception) {
    }
    public static void log(java.lang.String code, java.lang.Object error) {
    }
    public static void log(java.lang.Throwable throwable) {
    }
    public static void print(java.lang.Exception exception) {
    }
}
