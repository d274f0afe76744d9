package emo.workbook.drawing;

/** Document engine stand-in: only the members the app calls; see README. */
public interface DrawObject {
    default int getEndColumn() {
        return 0;
    }
    default int getEndRow() {
        return 0;
    }
}
