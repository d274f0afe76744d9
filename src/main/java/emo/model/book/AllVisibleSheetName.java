package emo.model.book;

/** Document engine stand-in: only the members the app calls; see README. */
public class AllVisibleSheetName {
    public static java.lang.Object length;
    public AllVisibleSheetName() {
    }
}
