package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class AddressFormatter {
    public AddressFormatter() {
    }
    public static boolean checkRange(int a0, int a1, int a2, boolean a3) {
        return false;
    }
    public static java.lang.String formatAddress(int a0, int a1, int a2, int a3, int a4, int a5, java.lang.Object a6, java.lang.Object a7) {
        return null;
    }
}
