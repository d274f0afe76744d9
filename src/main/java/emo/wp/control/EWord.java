package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class EWord extends emo.wp.control.WordView {
    public EWord(android.content.Context context) {
        super(context);
    }
}
