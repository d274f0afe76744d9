package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. A part's place in its document. */
public class SheetInfo {
    public int getIndex() {
        return 0;
    }
}
