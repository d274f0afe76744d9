package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordPosition extends emo.wp.view.PageView {
    public WordPosition() {
        super();
    }
}
