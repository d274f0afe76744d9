package emo.wp.view;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ExtendedRootView {
    default void setNeedRelayout(boolean needRelayout) {
    }
}
