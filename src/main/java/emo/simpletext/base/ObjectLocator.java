package emo.simpletext.base;

/** Document engine stand-in: only the members the app calls; see README. */
public class ObjectLocator {
    public ObjectLocator() {
    }
    public static java.lang.Object find(java.lang.Object a0, long a1) {
        return null;
    }
}
