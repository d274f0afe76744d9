package emo.wp.funcs.bookmark;

/** Document engine stand-in: only the members the app calls; see README. */
public class BookmarkTools {
    public BookmarkTools() {
    }
    public static void deleteBookMark(java.lang.String a0) {
    }
    public static int getBookMarkScrollY(java.lang.String a0) {
        return 0;
    }
    public static java.lang.String[] getBookmarkName() {
        return null;
    }
    public static void insertBookMark(java.lang.String a0, java.lang.Object a1) {
    }
}
