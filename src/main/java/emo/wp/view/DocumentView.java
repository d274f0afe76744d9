package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentView implements emo.common.text.view.INode {
    private emo.wp.control.WordControl control;
    /** The pages of the Word view, one under the other. */
    public DocumentView(emo.wp.control.WordControl control) {
        this.control = control;
    }
    public DocumentView() {
    }
    /** The first page. */
    public java.lang.Object getChildView() {
        return control == null ? null : control.getPageView(0);
    }
    public static int getPageCount() {
        return 0;
    }
    /** Tells the listener after each layout of the pages. */
    public void setOnLayoutListener(OnLayoutListener listener) {
        if (control != null) {
            control.setOnLayoutListener(listener);
        }
    }

    public interface OnLayoutListener {
        void onLayout();
    }
}
