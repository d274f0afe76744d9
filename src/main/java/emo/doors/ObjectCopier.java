package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectCopier {
    public static java.lang.Object copy(emo.doors.PropertySet source, int a1, int index, emo.doors.PropertySet target, int a4, int targetIndex, int a6) {
        return null;
    }
}
