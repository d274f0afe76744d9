package emo.base.content;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipContent {
    /** The name of the range of the document (a bookmark's). */
    private final String name;

    public ClipContent(java.lang.String rangeName, long a1, long a2, int a3) {
        name = rangeName;
    }
    public java.lang.String getName() {
        return name;
    }
}
