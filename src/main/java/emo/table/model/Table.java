package emo.table.model;

/** Document engine stand-in: only the members the app calls; see README. */
public interface Table {
    default java.lang.Object getProperty(int a0, java.lang.Object a1) {
        return null;
    }
}
