package emo.pg.animatic;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipContent {
    public ClipContent() {
    }
    public void release() {
    }
}
