package emo.base.content;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipContent {
    public ClipContent(java.lang.String a0, long a1, long a2, int a3) {
    }
    public java.lang.String getName() {
        return null;
    }
}
