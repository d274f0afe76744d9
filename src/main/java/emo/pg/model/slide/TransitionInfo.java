package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. The transitions of a slide. */
public class TransitionInfo {
    private final int count;

    public TransitionInfo(int count) {
        this.count = count;
    }
    public int getCount() {
        return count;
    }
}
