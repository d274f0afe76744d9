package emo.resource.common.text;

/** Document engine stand-in: only the members the app calls; see README. */
public class Placeholder {
    public static java.lang.String VALUE;
    public Placeholder() {
    }
}
