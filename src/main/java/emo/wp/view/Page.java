package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class Page extends emo.wp.view.PageView {
    public Page() {
        super();
    }
    public static java.util.List<emo.wp.view.RevisionMark> getRevisionMarks() {
        return null;
    }
}
