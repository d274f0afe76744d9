package emo.api.text.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class RootView extends emo.wp.view.WordRootView implements emo.wp.view.ExtendedRootView, emo.wp.view.HeaderFooterRootView {
    public RootView() {
        super();
    }
}
