package emo.resource.object.ss;

/** Document engine stand-in: only the members the app calls; see README. */
public class SSResourceObjectCons {
    public static java.lang.String[] CHN_DATE;
    public static java.lang.String[] CHN_DATE_FORMAT;
    public static java.lang.String[] CHN_TIME;
    public static java.lang.String[] CHN_TIME_FORMAT;
    public static java.lang.String[] ENG_DATE;
    public static java.lang.String[] ENG_DATE_FORMAT;
    public static java.lang.String[] ENG_TIME;
    public static java.lang.String[] ENG_TIME_FORMAT;
    public static java.lang.String[] SSResourceObjectCons;
    public static java.lang.String[] stringCurrency;
    public static java.lang.String[] stringFraction;
    public static java.lang.String[] stringFractionFormat;
    public static byte[] type;
    public SSResourceObjectCons() {
    }
}
