package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectCopier {
    public static java.lang.Object copy(emo.doors.PropertySet a0, int a1, int a2, emo.doors.PropertySet a3, int a4, int a5, int a6) {
        return null;
    }
}
