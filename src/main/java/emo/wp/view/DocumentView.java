package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentView {
    public DocumentView() {
    }
    public java.lang.Object getChildView() {
        return null;
    }
    public static int getPageCount() {
        return 0;
    }
    public void setOnLayoutListener(OnLayoutListener a0) {
    }

    public interface OnLayoutListener {
        void onLayout();
    }
}
