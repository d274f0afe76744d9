package emo.table.model;

/** Document engine stand-in: only the members the app calls; see README. */
public interface Sheet {
    default int getLastColumn(int row) {
        return 0;
    }
    default boolean isFullView() {
        return false;
    }
    default java.lang.String getName() {
        return null;
    }
}
