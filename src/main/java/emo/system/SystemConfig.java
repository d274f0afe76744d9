package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class SystemConfig {
    public static boolean DESK;
    public static java.lang.String END_DATE;
    public static boolean MINI_PAD;
    public static boolean PG_PHONE_BROWSER_VIEW;
    public static boolean PHONE;
    public static boolean WORD_SAVEAS_PDF;
    public static java.lang.String tempPath;
    public SystemConfig() {
    }
}
