package emo.commonkit.ink;

/** Document engine stand-in: only the members the app calls; see README. */
public class InkStroke {
    public InkStroke() {
    }
}
