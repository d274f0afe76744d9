package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public interface PageView2 {
    default int getHeight() {
        return 0;
    }
    default emo.common.text.view.INode getNextView() {
        return null;
    }
    default int getWidth() {
        return 0;
    }
    default int getX() {
        return 0;
    }
    default int getY() {
        return 0;
    }
}
