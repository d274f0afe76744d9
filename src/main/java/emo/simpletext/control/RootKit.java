package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class RootKit {
    public RootKit() {
    }
    public static java.lang.Object getIRoot(java.lang.Object document, int a1) {
        return null;
    }
}
