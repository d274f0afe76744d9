package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class RefParser {
    public RefParser() {
    }
    public static emo.reference.CellRef parse(java.lang.String a0, java.lang.Object a1, int a2, int a3) {
        return null;
    }
}
